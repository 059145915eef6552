/*
 * Shows a PsychologistInCampusFragment in flaContent and gives it the launching Intent's extras as
 * arguments. onCreate inflates the layout before initUI, so the container exists when the fragment
 * transaction runs. The OnNavigation methods let hosted code swap fragments in the same container
 * or open other activities through BaseAppCompat.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.pyschologist;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.psychologist.PsychologistInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * Activity para registrar reservar de atencion psicologica
 */
public class PsychologistInCampusActivity extends BaseAppCompat implements OnNavigation {

    /**
     * Objeto del fragment para el registro de reserva
     */
    private PsychologistInCampusFragment psychologistInCampusFragment = PsychologistInCampusFragment.newInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psychologist_campus);
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        // The extras pass to the fragment unchanged; when the Intent has none, the fragment gets
        // no arguments.
        changeFragment(bundle, psychologistInCampusFragment, "psychologistInCampusFragment");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectItem(int position) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String tag) {
        if (bundle != null)
            fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace drops the fragment currently in flaContent without a back-stack entry, so Back
        // leaves the activity instead of restoring it.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, tag).commit();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextActivity(Class<?> activity, boolean finish) {
        super.nextActivity(activity, finish);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }
}
