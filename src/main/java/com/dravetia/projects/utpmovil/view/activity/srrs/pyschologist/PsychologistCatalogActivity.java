/*
 * An OnNavigation activity whose methods are all empty; onCreate only delegates to BaseAppCompat.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.pyschologist;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class PsychologistCatalogActivity extends BaseAppCompat implements OnNavigation {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        Bundle bundle = getIntent().getExtras();
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {

    }

    /**
     * Unlike the other activities, this override does not call super.nextActivity, so a request to
     * open another activity does nothing here.
     */
    @Override
    public void nextActivity(Class<?> activity, boolean finish) {

    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {

    }
}
