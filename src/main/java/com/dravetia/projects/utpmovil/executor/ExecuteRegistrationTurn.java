/*
 * Runnable that, when a worker runs it, builds a RegistrationTurnPresenter from the stored context
 * and asks it for the registration turn of the stored code.
 */
package com.dravetia.projects.utpmovil.executor;

import android.content.Context;

import com.dravetia.projects.utpmovil.presenter.core.RegistrationTurnPresenter;

public class ExecuteRegistrationTurn implements Runnable {

    private final Context context;
    private final String code;

    public ExecuteRegistrationTurn(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void run() {
        RegistrationTurnPresenter presenter = new RegistrationTurnPresenter(context);
        presenter.getRegistrationTurn(code);
    }
}
