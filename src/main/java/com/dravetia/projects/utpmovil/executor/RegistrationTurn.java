/*
 * Queues a registration-turn request off the calling thread: getRegisterTurn creates a new
 * ThreadPool on every call and submits an ExecuteRegistrationTurn built from the stored context
 * and the given code.
 */
package com.dravetia.projects.utpmovil.executor;

import android.content.Context;

public class RegistrationTurn {

    private static RegistrationTurn instance = null;
    private final Context context;

    public RegistrationTurn(Context context) {
        this.context = context;
    }

    public static RegistrationTurn getInstance(Context context) {
        instance = new RegistrationTurn(context);
        return instance;
    }

    public void getRegisterTurn(String code) {
        // With a null context nothing is queued.
        if (context != null) {
            ThreadPool pool = new ThreadPool();
            ExecuteRegistrationTurn exec = new ExecuteRegistrationTurn(context, code);
            pool.execute(exec);
        }
    }
}
