/*
 * Holds a single authorization token string, read through its getter.
 */
package com.dravetia.projects.utpmovil.model.response.core;

/**
 * Token answer; not an envelope, so it does not extend BaseResponse.
 */
public class AuthorizationResponse {
    private String authorization;

    public String getAuthorization() {
        return authorization;
    }
}
