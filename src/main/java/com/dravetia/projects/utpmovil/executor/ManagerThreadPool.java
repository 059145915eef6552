/*
 * Submits background work through one ThreadPool owned by each manager: registerScasLog queues an
 * ExecuteScasLog and getRegisterTurn queues an ExecuteRegistrationTurn, both built with the
 * context given at construction.
 */
package com.dravetia.projects.utpmovil.executor;

import android.content.Context;

public class ManagerThreadPool {

    private static ManagerThreadPool instance = null;

    private final Context context;
    /**
     * Created once per manager, so the tasks of one manager share this pool.
     */
    private ThreadPool pool;

    public ManagerThreadPool(Context context) {
        this.context = context;
        this.pool = new ThreadPool();
    }

    public static ManagerThreadPool getInstance(Context context) {
        // Each call builds a fresh manager with its own pool and overwrites the static field.
        instance = new ManagerThreadPool(context);
        return instance;
    }

    public void registerScasLog(String typeScas) {
        // A null context makes the call do nothing.
        if (context != null) {
            ExecuteScasLog exec = new ExecuteScasLog(context, typeScas);
            pool.execute(exec);
        }
    }

    public void getRegisterTurn(String code) {
        if (context != null) {
            ExecuteRegistrationTurn exec = new ExecuteRegistrationTurn(context, code);
            pool.execute(exec);
        }
    }
}
