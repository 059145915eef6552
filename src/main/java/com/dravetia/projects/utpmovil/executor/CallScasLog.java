/*
 * Runs a log request off the calling thread: each registerScasLog call builds a new ThreadPool and
 * submits an ExecuteScasLog task carrying the context and type.
 */
package com.dravetia.projects.utpmovil.executor;

import android.content.Context;

public class CallScasLog {

    private static CallScasLog instance = null;

    public static CallScasLog getInstance() {
        // Each call replaces the stored field with a new object.
        instance = new CallScasLog();
        return instance;
    }

    public void registerScasLog(Context context, String typeScas) {
        if (context != null) {
            ThreadPool pool = new ThreadPool();
            ExecuteScasLog exec = new ExecuteScasLog(context, typeScas);
            pool.execute(exec);
        }
    }
}
