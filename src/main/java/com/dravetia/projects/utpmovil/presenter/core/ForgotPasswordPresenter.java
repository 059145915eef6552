/*
 * Holds a ForgotPasswordView and turns an email address into a ForgotRaw request object.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.request.core.ForgotRaw;
import com.dravetia.projects.utpmovil.view.core.ForgotPasswordView;

public class ForgotPasswordPresenter {
    private static final String TAG = "ForgotPasswordPresenter";
    private ForgotPasswordView forgotPasswordView;
    public ForgotPasswordPresenter(ForgotPasswordView forgotPasswordView) {
        this.forgotPasswordView = forgotPasswordView;
    }


    public void  forgotPassword(String email){
        ForgotRaw forgotRaw = new ForgotRaw();
        forgotRaw.setEmail(email);
    }

}
