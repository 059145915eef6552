/*
 * Shows a StadiumInCampusFragment in flaContent and gives it the launching Intent's extras as
 * arguments. onCreate inflates the layout before initUI, so the container exists when the fragment
 * transaction runs. The OnNavigation methods let hosted code replace the fragment in the same
 * container or open other activities through BaseAppCompat.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.stadium;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.view.fragments.srrs.stadium.StadiumInCampusFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * Activty de lista de fechas de un servicio de hora campus
 */
public class StadiumInCampusActivity extends BaseAppCompat implements OnNavigation {


    /**
     * Objeto del fragment para el registro de reserva
     */
    private StadiumInCampusFragment stadiumInCampusFragment = StadiumInCampusFragment.newInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_campus);
        ButterKnife.bind(this);
        // Must run after setContentView, because changeFragment needs R.id.flaContent from
        // activity_stadium_campus.
        initUI();
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        // The extras are passed to the fragment unchanged; when the Intent has none, the fragment
        // gets no arguments.
        changeFragment(bundle, stadiumInCampusFragment, "stadiumInCampusFragment");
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
        // replace removes the current fragment without a back-stack entry, so Back leaves the
        // activity instead of showing it again.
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
