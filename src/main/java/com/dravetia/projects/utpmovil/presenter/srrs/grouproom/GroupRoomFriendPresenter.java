/*
 * Checks whether a classmate can join a group-room booking. validateHourFriend sends the date,
 * student code, campus and service to the hour-validation service, and the reply is read in
 * onSuccess(Object, int). When the room's disponibilidad flag is true, the view gets the message,
 * the flag, the hours and the student's first and last names; otherwise it is told the search
 * failed. The request code is never inspected, and no error callback reaches the view.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomValidateHourResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.GroupRoomValidateHoursWS;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomFriendView;

public class GroupRoomFriendPresenter implements IRequestListener{

    private GroupRoomFriendView groupRoomFriendView;

    public GroupRoomFriendPresenter(GroupRoomFriendView groupRoomFriendView) {
        this.groupRoomFriendView = groupRoomFriendView;
    }

    public void validateHourFriend(String fecha, String codigoAlumno, int idSede, int idServicio) {
        ValidateHoursRaw raw = new ValidateHoursRaw();
        raw.setFecha(fecha);
        raw.setCodigoAlumno(codigoAlumno);
        raw.setIdSede(idSede);
        raw.setIdServicio(idServicio);
        GroupRoomValidateHoursWS.validateHours(groupRoomFriendView.getContext(),raw,this);
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int requestCode) {
        // The cast expects a GroupRoomValidateHourResponse; any other type throws
        // ClassCastException, and a null data or salas object throws NullPointerException on the
        // next line.
        GroupRoomValidateHourResponse response = (GroupRoomValidateHourResponse) object;
        boolean state = response.getData().getSalas().isDisponibilidad();
        if (state) {
           // isDisponibilidad() is read again here, so inside this branch the view always receives
           // true.
           groupRoomFriendView.groRoAddFriend(response.getData().getSalas().getMensaje(),response.getData().
                    getSalas().isDisponibilidad(),response.getData().getSalas().getHoras(),
                   response.getData().getSalas().getDatosAlumno().getNombres(),
                   response.getData().getSalas().getDatosAlumno().getApellidos());
        } else {
            //Si no hay disponibilidad

            groupRoomFriendView.groRoFriendFailSearch();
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

    }

    @Override
    public void onErrorOffline(Object object, Object obj) {

    }

    @Override
    public void onErrorOffline(Object object, Object obj, int requestCode) {

    }

    @Override
    public void onError(Object object, int requestCode) {

    }
}
