/*
 * Standalone result with an int state and a msg string; it does not extend BaseResponse.
 */
package com.dravetia.projects.utpmovil.model.response.core;

public class ScasResponse {
    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
