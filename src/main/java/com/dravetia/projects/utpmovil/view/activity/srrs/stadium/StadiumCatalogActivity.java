/*
 * Hosts a StadiumCatalogFragment in flaContent, using the launching Intent's extras as its
 * arguments. It shows a message dialog whenever StadiumCatalogListener.showMessageNotDate is
 * called. onCreate sets the dialog listener to the activity before initUI places the fragment. The
 * dialog field keeps the dialog shown last, and the accept button dismisses it; the cancel and
 * link buttons do nothing.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.stadium;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.fragments.srrs.stadium.StadiumCatalogFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * Activity para registrar reservar de polideportivo
 */
public class StadiumCatalogActivity extends BaseAppCompat implements OnNavigation,
        StadiumCatalogFragment.StadiumCatalogListener, OnDialogListener{

    /**
     * Objeto para manejar la ventana emergente
     */
    private Dialog dialog;
    /**
     * Objeto del listener ventana emergente
     */
    private OnDialogListener onDialogListener;
    /**
     * Objeto del fragment para el registro de reserva
     */
    private StadiumCatalogFragment stadiumCatalogFragment = StadiumCatalogFragment.newInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_catalog);
        // Must be set before showMessageNotDate can run, because that method passes this field,
        // not this, to MessageDialog.
        onDialogListener=this;
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        // The extras go to the fragment unchanged; when the Intent has none, no arguments are set.
        changeFragment(bundle, stadiumCatalogFragment, "stadiumCatalogFragment");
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
        // replace without a back-stack entry means Back closes the activity rather than returning
        // to an earlier fragment.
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

    /**
     * {@inheritDoc}
     */
    @Override
    public void showMessageNotDate(String message) {
        // Each call overwrites dialog, so if two messages arrive, accept dismisses only the second
        // one.
        dialog = new MessageDialog().onMessageGroRoomSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void buttonDialogAccept() {
        // Acts on the dialog stored by the latest showMessageNotDate call.
        dialog.dismiss();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void buttonDialogCancel() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void buttonDialogLink() {

    }

}
