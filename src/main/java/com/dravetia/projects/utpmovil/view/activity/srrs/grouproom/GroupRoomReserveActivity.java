/*
 * Hosts the group room reservation flow. onCreate inflates the layout, makes the activity its own
 * dialog listener, and puts a GroupRoomReserverFragment into flaContent with the launching
 * Intent's extras as its arguments. Through GroupRoomReserverListener the activity shows message
 * and status dialogs, swaps in a MessageGroupRoomFragment, opens a terms URL, or starts
 * GroupRoomFriendActivity for a result that goes back to the same fragment instance. The single
 * dialog field holds the dialog shown last, and the OnDialogListener callbacks act on that dialog.
 */
package com.dravetia.projects.utpmovil.view.activity.srrs.grouproom;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.GroupRoomReserverFragment;
import com.dravetia.projects.utpmovil.view.fragments.srrs.grouproom.MessageGroupRoomFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

/**
 * Clase para registrar reservar de sala de grupo
 */
public class GroupRoomReserveActivity extends BaseAppCompat implements OnNavigation, GroupRoomReserverFragment.GroupRoomReserverListener, OnDialogListener {

    /**
     * Objeto para manejar la ventana emergente
     */
    private Dialog dialog;
    /**
     * Objeto del listener ventana emergente
     */
    private OnDialogListener onDialogListener;
    /**
     * Objeto del fragment para el registro de la reserva
     */
    private GroupRoomReserverFragment groupRoomReserverFragment = GroupRoomReserverFragment.newInstance();

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_room_reserve);
        // Assigned before any dialog can appear, because each show method passes this field, not
        // this, to MessageDialog as the listener.
        onDialogListener = this;
        ButterKnife.bind(this);
        // Runs after setContentView because changeFragment targets R.id.flaContent, which exists
        // only once the layout is inflated.
        initUI();
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        // The extras are handed to the fragment unchanged; when the Intent has no extras,
        // changeFragment leaves the fragment's arguments unset.
        changeFragment(bundle, groupRoomReserverFragment, "groupRoomReserverFragment");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the fragment, for example the friend list returned for
        // request code 1 from openGroupRoomFriend; cancelled results stop here.
        if (resultCode == RESULT_OK)
            groupRoomReserverFragment.onActivityResult(requestCode, resultCode, data);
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
        // replace removes whatever fragment is in flaContent, and no back-stack entry is added, so
        // Back does not bring the previous fragment back.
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
    public void showMessageDialog(String message) {
        // Each show method overwrites dialog, so buttonDialogAccept dismisses only the most recent
        // dialog.
        dialog = new MessageDialog().onMessageGroRoomSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showMessageNotHour(String message) {
        // The text reaches the new fragment as its "MESSAGE" argument, and the fragment takes the
        // reservation fragment's place in the same container.
        MessageGroupRoomFragment messageGroRoom = MessageGroupRoomFragment.newInstance();
        Bundle arg = new Bundle();
        arg.putString("MESSAGE", message);
        changeFragment(arg, messageGroRoom, "MessageGroupRoomFragment");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showTerms() {
        try {
            // The address comes from the url_group_room resource and opens with ACTION_VIEW; an
            // exception from parsing or from startActivity is caught, and the screen stays as it
            // is.
            Uri uri = Uri.parse(getResources().getString(R.string.url_group_room));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showMessageSuccess() {
        // Success and error use the same builder and differ only in text, the boolean flag and the
        // icon, check_ok or error.
        dialog = new MessageDialog().onMessageStatusSrrsDialog(this, "Registro correcto", true, R.drawable.check_ok, onDialogListener);
        dialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showMessageError() {
        dialog = new MessageDialog().onMessageStatusSrrsDialog(this, "Error al registrar reserva", false, R.drawable.error, onDialogListener);
        dialog.show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void openGroupRoomFriend(String idStudent, String fecha, int idSede,
                                    int idServicio, int canMax, int canMin,
                                    ArrayList<PersonSrrsEntity> friendData) {
        // The current friend selection and the canMax and canMin limits go to the picker; its
        // result comes back through onActivityResult with request code 1.
        Intent intent = GroupRoomFriendActivity.getCallingIntent(this, idStudent, fecha, idSede, idServicio, canMax, canMin, friendData);
        startActivityForResult(intent, 1);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void buttonDialogAccept() {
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
        // Passes false as the finish flag to nextActivity, which hands it on to BaseAppCompat.
        nextActivity(MainActivity.class, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void resetView() {
        // Calls the activity's onRestart callback directly, outside the system lifecycle.
        onRestart();
    }



}
