/*
 * Plain holder for a cookie string, a PHP session id and an SRRS token, with getters and setters
 * for each field.
 */
package com.dravetia.projects.utpmovil.request;

public class CookieEntity {

    private String cookies;
    private String phpsessid;
    private String tokenSrrs;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public CookieEntity(){

    }

    public CookieEntity(String cookie, String sessionId, String tokenSrrs) {
        this.cookies = cookie;
        this.phpsessid = sessionId;
        this.tokenSrrs = tokenSrrs;
    }

    public String getCookies() {
        return cookies;
    }

    public void setCookies(String cookies) {
        this.cookies = cookies;
    }

    public String getPhpsessid() {
        return phpsessid;
    }

    public void setPhpsessid(String phpsessid) {
        this.phpsessid = phpsessid;
    }

    public String getTokenSrrs() { return tokenSrrs; }

    public void setTokenSrrs(String tokenSrrs) { this.tokenSrrs = tokenSrrs; }

    @Override
    public String toString() {
        // Prints only cookies and phpsessid; tokenSrrs does not appear in the output.
        return "CookieEntity{" +
                "cookies='" + cookies + '\'' +
                ", phpsessid='" + phpsessid + '\'' +
                '}';
    }
}
