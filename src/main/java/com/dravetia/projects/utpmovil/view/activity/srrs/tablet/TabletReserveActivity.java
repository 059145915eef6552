/*
 * Hosts the tablet reservation screen. One TabletReserveFragment, created in the constructor, is
 * placed in flaContent with the intent's extras. The activity then serves as the listener for that
 * fragment and for every dialog it builds. The fragment asks it to swap in a message fragment, to
 * warn when the terms were not checked, to open the terms page in another app, or to report
 * success or failure. Dialogs share the dialog field, so the button callbacks act on the last
 * dialog shown. Accepting closes the whole activity, while cancelling only dismisses the dialog.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.tablet;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.tablet.MessageTabletFragment;
import com.dravetia.projects.utpmovil.view.fragments.srrs.tablet.TabletReserveFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

/**
 * Actividad para la Interfaz Gráfica de Reserva de Tabletas
 */
public class TabletReserveActivity extends BaseAppCompat implements OnNavigation,TabletReserveFragment.TabletReserveListener, OnDialogListener {
    private static final String TAG = TabletReserveActivity.class.getSimpleName();
    private TabletReserveFragment tabletReserveFragment;
    private Dialog dialog;
    private OnDialogListener onDialogListener;

    public TabletReserveActivity() {
        tabletReserveFragment = TabletReserveFragment.newInstance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_reserve);
        // Must be set before any dialog is built, since each MessageDialog call receives this
        // field as its button listener.
        onDialogListener = this;
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, tabletReserveFragment, "tabletReserveFragment");
    }

    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String title) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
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
    public void showMessageDialog(String message) {
        // Unlike the other message paths, this one replaces the reservation fragment in flaContent
        // instead of opening a dialog, and passes the text under the "MESSAGE" key.
        MessageTabletFragment messageTablet = MessageTabletFragment.newInstance();
        Bundle arg = new Bundle();
        arg.putString("MESSAGE", message);
        changeFragment(arg, messageTablet, "MessageTabletFragment");
    }

    @Override
    public void showMessageNoCheckTerms(String message) {
        dialog = new MessageDialog().onMessageTabletSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }

    @Override
    public void showTerms() {
        try{
            // The terms address comes from the url_tablet string resource and is opened with
            // ACTION_VIEW. If starting the viewer throws, the exception is caught and the screen
            // stays as it is.
            Uri webpage = Uri.parse(getResources().getString(R.string.url_tablet));
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(myIntent);
        }catch (Exception e){

        }


    }

    @Override
    public void buttonDialogAccept() {
        // Accept finishes the activity, and the dialog closes with it, rather than only dismissing
        // the dialog.
        finish();
    }

    @Override
    public void buttonDialogCancel() {
    // Cancel keeps the user on this screen and just closes the last dialog shown.
    dialog.dismiss();
    }


    @Override
    public void buttonDialogLink() {
        nextActivity(MainActivity.class, false);
    }

    @Override
    public void showMessageSuccess() {
        int imageId =R.drawable.check_ok;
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
