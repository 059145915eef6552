/*
 * Runnable that, when run, creates a ScasLogPresenter from the stored context and code and then
 * calls getScasLog on it.
 */
package com.dravetia.projects.utpmovil.executor;

import android.content.Context;

import com.dravetia.projects.utpmovil.presenter.core.ScasLogPresenter;

public class ExecuteScasLog implements Runnable {

    private final Context context;
    private final String code;

    public ExecuteScasLog(Context context, String code) {
        this.context = context;
        this.code = code;
    }

    @Override
    public void run() {
        ScasLogPresenter presenter = new ScasLogPresenter(context, code);
        presenter.getScasLog();
    }
}
