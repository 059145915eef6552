/*
 * Hosts the workshop group screen. One WorkshopGroupFragment, created in the constructor, is
 * placed in flaContent with the launching intent's extras, and the activity then serves as the
 * fragment's listener. The fragment asks it for dialogs when no workshop is available and when a
 * registration succeeds or fails. Each dialog is stored in the shared dialog field with this
 * activity as its button listener, so accepting dismisses the last one shown and the link button
 * goes to MainActivity.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.workshop;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.workshop.WorkshopGroupFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * Actividad para Administrar los Componentes Gráficos de Talleres SRRS
 */
public class WorkshopGroupActivity extends BaseAppCompat implements OnNavigation, WorkshopGroupFragment.WorkshopGroupListener, OnDialogListener {
    private WorkshopGroupFragment workshopGroupFragment;
    private Dialog dialog;
    /**
     * Assigned in onCreate before initUI attaches the fragment, so every dialog built later
     * receives this activity as its listener.
     */
    private OnDialogListener onDialogListener;


    public WorkshopGroupActivity() {
        workshopGroupFragment = WorkshopGroupFragment.newInstance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop_group);
        onDialogListener = this;
        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, workshopGroupFragment, "workshopGroupFragment");
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String title) {
        // A null bundle leaves the fragment's existing arguments in place.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace clears flaContent and adds no back-stack entry, so Back leaves the activity.
        fragmentManager.beginTransaction().replace(R.id.flaContent, fragment, title).commit();
    }

    @Override
    public void nextActivity(Class<?> activity, boolean notDestroy) {
        super.nextActivity(activity, notDestroy);
    }

    @Override
    public void nextData(Class<?> activity, Bundle bundle, boolean notDestroy) {
        super.nextData(activity, bundle, notDestroy);
    }


    @Override
    public void showMessageNotWorkshop(String message) {
        dialog = new MessageDialog().onMessageWorkshopGroupSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }

    @Override
    public void buttonDialogAccept() {
        dialog.dismiss();
    }

    @Override
    public void buttonDialogCancel() {

    }

    @Override
    public void buttonDialogLink() {
        // The false notDestroy flag is passed straight through to the base class navigation.
        nextActivity(MainActivity.class, false);
    }

    @Override
    public void showMessageSuccess() {
        int imageId =R.drawable.check_ok;
        // Success and error dialogs differ only in their text, the boolean flag and the image
        // resource.
        dialog = new MessageDialog().onMessageStatusSrrsDialog(this, "Registro correcto", true, imageId, onDialogListener);
        dialog.show();
    }

    @Override
    public void showMessageError() {
        int imageId =R.drawable.error;
        dialog = new MessageDialog().onMessageStatusSrrsDialog(this, "Error al registrar reserva", false, imageId, onDialogListener);
        dialog.show();
    }
}
