package com.dravetia.projects.utpmovil.view.activity.srrs.stadium;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.utils.MessageDialog;
import com.dravetia.projects.utpmovil.view.fragments.srrs.stadium.StadiumFriendFragment;
import com.dravetia.projects.utpmovil.view.listeners.OnDialogListener;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase para seleccionar los acompañantes de la reserva de polideportivo
 */
public class StadiumFriendActivity extends BaseAppCompat implements OnNavigation,
        StadiumFriendFragment.StadiumFriendListener, OnDialogListener {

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
    private StadiumFriendFragment stadiumFriendFragment = StadiumFriendFragment.newInstance();

    /**
     * Metodo para poner datos en la clase
     *
     * @param context          Contexto de la clase
     * @param idStudent        codigo de alumno
     * @param fecha            Fecha de la reserva
     * @param idSede           Id de la sede
     * @param idPolideportivo  Id del polideportivo
     * @param idServicio       Id del servicio
     * @param canMax           Cantidad de reservas como maximo
     * @param canMin           Cantidad de reservas como minimo
     * @param friendData       Lista de acompañantes ya seleccionados
     */
    public static Intent getCallingIntent(Context context, String idStudent, String fecha,
                                          int idSede, int idPolideportivo, int idServicio,
                                          int canMax, int canMin, ArrayList<PersonSrrsEntity> friendData) {
        // The extra keys here must match what StadiumFriendFragment reads from its arguments,
        // since initUI passes these extras on unchanged.
        Intent callingIntent = new Intent(context, StadiumFriendActivity.class);
        callingIntent.putExtra("ID_STUDENT", idStudent);
        callingIntent.putExtra("FECHA", fecha);
        callingIntent.putExtra("ID_SEDE", idSede);
        callingIntent.putExtra("ID_POLIDEPORTIVO", idPolideportivo);
        callingIntent.putExtra("ID_SERVICIO", idServicio);
        callingIntent.putExtra("CAN_MAX", canMax);
        callingIntent.putExtra("CAN_MIN", canMin);
        // Already chosen companions travel as Parcelables, so PersonSrrsEntity must stay
        // Parcelable.
        callingIntent.putParcelableArrayListExtra("FRIEND_DATA", friendData);
        return callingIntent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadium_friend);
        // The dialog listener is this activity, so dialog buttons come back to the methods below.
        onDialogListener = this;
        ButterKnife.bind(this);
        initUI();
    }

    /**
     * Metodo para inicializar componentes de la interfaz de usuario.
     */
    private void initUI() {
        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle, stadiumFriendFragment, "stadiumFriendFragment");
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
    public void buttonDialogAccept() {
        // Assumes showMessageDialog ran first; otherwise dialog is null.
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

    /**
     * {@inheritDoc}
     */
    @Override
    public void setListFriend(List<PersonSrrsEntity> personList) {
        // Copied into an ArrayList because putParcelableArrayListExtra takes ArrayList, not List.
        // An empty list is returned as an empty result.
        ArrayList<PersonSrrsEntity> data = new ArrayList<>();
        for (PersonSrrsEntity val : personList)
            data.add(val);

        // The original launch intent is reused, so the result carries every launch extra along
        // with LIST_PERSON_SRRS.
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("LIST_PERSON_SRRS", data);
        // -1 equals RESULT_OK, which callers check before reading the list.
        setResult(-1, intent);
        finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showMessageDialog(String message) {
        dialog = new MessageDialog().onMessageGroRoomSrrsDialog(this, message, onDialogListener);
        dialog.show();
    }


}
