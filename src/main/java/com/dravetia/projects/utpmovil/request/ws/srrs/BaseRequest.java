/*
 * Carries two constant fields, App set to "Android" and PE to "PE".
 */
package com.dravetia.projects.utpmovil.request.ws.srrs;

public class BaseRequest {

    private String App;
    private String PE;

    public BaseRequest() {
        this.App = "Android";
        this.PE = "PE";
    }
}
