/*
 * Bridges the group-room date screen and the hours-availability web service.
 * groupRoomHoursAvailable packs the chosen service, campus, library, room, schedule and student
 * code into a HoursAvailableRaw and sends it with this presenter as listener. Of the listener
 * callbacks, only the single-argument onSuccess and onError reach the view, passing the raw result
 * object or a false flag.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.request.srrs.HoursAvailableRaw;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.grouproom.GroupRoomHoursAvailableWS;
import com.dravetia.projects.utpmovil.view.core.srrs.grouproom.GroupRoomDateView;

public class GroupRoomDatePresenter implements IRequestListener {

    private GroupRoomDateView groupRoomDateView;

    public GroupRoomDatePresenter(GroupRoomDateView groupRoomDateView) {
        this.groupRoomDateView = groupRoomDateView;
    }

    public void groupRoomHoursAvailable(int idServicio, int idSede, int idBiblioteca, int idSala,
                                        String horario, String idStudent) {

        // A new request body is built on every call, so no values from an earlier query carry
        // over; horario and idStudent are copied in unchanged.
        HoursAvailableRaw hours =new HoursAvailableRaw();
        hours.setIdServicio(idServicio);
        hours.setIdSede(idSede);
        hours.setIdBiblioteca(idBiblioteca);
        hours.setIdSala(idSala);
        hours.setHorario(horario);
        hours.setCodigoAlumno(idStudent);

        // Passing this as the listener makes the reply come back through the callbacks below.
        GroupRoomHoursAvailableWS.getGroupRoomHoursAvailable(groupRoomDateView.getContext(), hours, this);
    }

    @Override
    public void onSuccess(Object object) {
        // The result goes to the view uncast, so the view must know which response type to expect.
        groupRoomDateView.groupRoomDateSuccess(object);
    }

    @Override
    public void onSuccess(Object object, int requestCode) {

    }

    @Override
    public void onSuccessCookies(Object object, String response) {

    }

    @Override
    public void onSuccessCookies(Object object, Object obj) {

    }

    @Override
    public void onError(Object object) {
        groupRoomDateView.groupRoomDateError(false);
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
