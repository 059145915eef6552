/*
 * Drives a group-room booking in two steps that share one listener. validateHours checks the
 * chosen date for the student, and registerReserveGroupRoom submits the booking along with the
 * list of companions. onSuccess(Object, int) splits replies by request code, reading 1 as the
 * validation answer and any other code as the booking answer. In each branch, a boolean in the
 * response's salas object picks either the success view call or the refusal view call.
 * Single-argument errors and two-argument offline errors are sent to the reserve error and offline
 * view methods.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomValidateHourResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.RegisterReserveGroupRoomResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.GroupRoomValidateHoursWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.RegisterReserveGroupRoomWS;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomReserveView;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomReservePresenter implements IRequestListener {

    private GroupRoomReserveView groupRoomReserveView;

    public GroupRoomReservePresenter(GroupRoomReserveView groupRoomReserveView) {
        this.groupRoomReserveView = groupRoomReserveView;
    }

    public void validateHours(int idServicio, int idSede,  String codigoAlumno, String fecha) {
        ValidateHoursRaw raw = new ValidateHoursRaw();
        raw.setIdServicio(idServicio);
        raw.setIdSede(idSede);
        raw.setCodigoAlumno(codigoAlumno);
        raw.setFecha(fecha);
        GroupRoomValidateHoursWS.validateHours(groupRoomReserveView.getContext(), raw,this);

    }

    public void registerReserveGroupRoom(int idBiblioteca, int idSalaGrupal, int idSede, int idServicio, String codigoAlumno,
                                         String documento, int horas, String fecha, String horaInicio, String horaFin,
                                         ArrayList<PersonSrrsEntity> dataFriend) {

        // Copies the companions into a new List, so later changes to the caller's ArrayList do not
        // alter the list passed on. A null dataFriend throws NullPointerException in the loop.
        List<PersonSrrsEntity> friends = new ArrayList<>();

        for (PersonSrrsEntity val:dataFriend) {
            friends.add(val);
        }

        RegisterReserveGroupRoomWS.registerReserveGroupRoom(groupRoomReserveView.getContext(),idBiblioteca,
                idSalaGrupal, idSede, idServicio, codigoAlumno, documento, horas, fecha, horaInicio, horaFin,
                friends, this);
    }

    @Override
    public void onSuccess(Object object) {
    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        //Validating Hours request
        if (requestCode == 1) {

            GroupRoomValidateHourResponse response = (GroupRoomValidateHourResponse) object;
            boolean isHoursAvailable = response.getData().getSalas().isDisponibilidad();


            if (isHoursAvailable) {
                // The full response is passed here, whereas the refusal branch passes only the
                // message text.
                groupRoomReserveView.groRoHoursSuccess(response);
            } else {
                //Si no hay disponibilidad
                groupRoomReserveView.isNotGroRoHoursAvailability(response.getData().getSalas().getMensaje());
            }
        }else{
            //Reserving request
            RegisterReserveGroupRoomResponse response = (RegisterReserveGroupRoomResponse)object;
            // Every code other than 1 is treated as a booking reply and cast to
            // RegisterReserveGroupRoomResponse.
            boolean result = response.getData().getSalas().isResultado();
            if (result) {
                groupRoomReserveView.groRoReserveSuccess(object);
            } else {
                groupRoomReserveView.groRoReserveError(false);
            }
        }
    }

    @Override
    public void onSuccessCookies(Object object, String response) {

    }

    @Override
    public void onSuccessCookies(Object object, Object obj) {

    }

    @Override
    public void onError(Object object) {
        // A single-argument error is shown as a reservation error with false, whichever of the two
        // requests raised it.
        groupRoomReserveView.groRoReserveError(false);
    }

    @Override
    public void onErrorOffline(Object object, Object obj) {

        // Only this two-argument offline callback reaches the view, and it forwards just the first
        // argument; obj is not passed on.
        groupRoomReserveView.groRoReserveOffline(object);
    }

    @Override
    public void onErrorOffline(Object object, Object obj, int requestCode) {

    }

    @Override
    public void onError(Object object, int requestCode) {

    }
}
