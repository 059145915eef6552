/*
 * Application class that turns on multidex support, installing it right after the base context is
 * attached and before other startup work.
 */
package com.dravetia.projects.utpmovil;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

public class UtpApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
