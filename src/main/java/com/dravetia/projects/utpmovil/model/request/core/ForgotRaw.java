/*
 * Request body with only a setter, so the e-mail is written and never read back in the shown code.
 */
package com.dravetia.projects.utpmovil.model.request.core;

/**
 * Password recovery body carrying only the e-mail.
 */
public class ForgotRaw {
    private String email;

    public ForgotRaw() {
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
