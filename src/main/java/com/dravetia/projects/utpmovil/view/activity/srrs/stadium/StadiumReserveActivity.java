/*
 * Hosts the stadium reservation screen. One StadiumReserveFragment is built in the constructor and
 * placed in the flaContent container, with the launching intent's extras as its arguments. The
 * activity then acts as that fragment's listener: the fragment calls back to open the
 * friend-selection activity, to swap itself for a message fragment, or to raise status dialogs.
 * Results from the friend activity are passed back into the same fragment instance. Each dialog is
 * built with this activity as its OnDialogListener and kept in the shared dialog field, so the
 * button callbacks act on the dialog shown last.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.stadium;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.MessageGroupRoomFragment;
import com.dravetia.projects.utpmovil.view.fragments.srrs.stadium.StadiumReserveFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

/**
 * Actividad para Administrar los Componentes Gráficos de la Reserva de Polideportivo
 */
public class StadiumReserveActivity extends BaseAppCompat implements OnNavigation, StadiumReserveFragment.StadiumReserveListener, OnDialogListener {
    /**
     * Created in the constructor and reused, so the instance attached in initUI is the one that
     * onActivityResult later forwards results to.
     */
    private StadiumReserveFragment stadiumReserveFragment;
    /**
     * Holds the most recently shown dialog; buttonDialogAccept dismisses whatever is stored here.
     */
    private Dialog dialog;
    private OnDialogListener onDialogListener;

    public StadiumReserveActivity() {
        stadiumReserveFragment = StadiumReserveFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_reserve);
        // Set before initUI so that any dialog raised after the fragment is attached gets this
        // activity as its button listener.
        onDialogListener = this;
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, stadiumReserveFragment, "stadiumReserveFragment");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the fragment; a cancelled friend selection is dropped
        // here.
        if (resultCode == RESULT_OK) {
            stadiumReserveFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void selectItem(int position) {

    }

    @Override
    public void changeFragment(Bundle bundle, Fragment fragment, String title) {
        // A null bundle, as when the activity is started without extras, leaves any arguments
        // already on the fragment untouched.
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment is in flaContent, so showMessageNotHour swaps the
        // reservation fragment out rather than stacking on top of it; no back-stack entry is
        // added.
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
    public void openStadiumFriend(final String idStudent, final String fecha, final int idSede, final int idPolideportivo, final int idServicio, final int canMax, final int canMin, final ArrayList<PersonSrrsEntity> friendData) {
        Intent intent = StadiumFriendActivity.getCallingIntent(this, idStudent, fecha, idSede, idPolideportivo, idServicio, canMax, canMin, friendData);
        // Request code 1 is not checked when the result returns; onActivityResult forwards any OK
        // result.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showMessageDialog(String message) {
        dialog = new MessageDialog().onMessageGroRoomSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }

    @Override
    public void showMessageNotHour(String message) {
        MessageGroupRoomFragment messageGroRoom = MessageGroupRoomFragment.newInstance();
        Bundle arg = new Bundle();
        // The message fragment receives its text under the "MESSAGE" argument key.
        arg.putString("MESSAGE", message);
        changeFragment(arg, messageGroRoom, "MessageGroupRoomFragment");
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
        // The false notDestroy flag is handed straight to the base class navigation.
        nextActivity(MainActivity.class, false);
    }

    @Override
    public void showMessageSuccess() {
        int imageId =R.drawable.check_ok;
        // The true flag and the check image mark a success dialog; showMessageError passes false
        // and the error image.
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
