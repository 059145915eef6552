/*
 * Logout body with one write-only field, the e-mail of the user being signed out.
 */
package com.dravetia.projects.utpmovil.model.request.core;

/**
 * Logout request body carrying only the user e-mail.
 */
public class LogoutRaw {
    private String email;

    public LogoutRaw() {
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
