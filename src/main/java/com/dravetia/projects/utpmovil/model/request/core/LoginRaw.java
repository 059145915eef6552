/*
 * Login request body. Email and password have getters so they can be read back, while token can
 * only be set.
 */
package com.dravetia.projects.utpmovil.model.request.core;

/**
 * Login request body; email and password are also copied into the bookings login request.
 */
public class LoginRaw {
    private String email;
    private String password;
    private String token;

    public LoginRaw() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * No getter exists for token, so within the shown code it is only read through its field.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
