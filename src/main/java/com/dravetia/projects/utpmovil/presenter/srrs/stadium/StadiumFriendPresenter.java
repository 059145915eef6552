/*
 * Checks whether a stadium schedule is open for another participant. validateHourFriend fills a
 * ValidateHoursStadiumRaw with the campus, facility, schedule text and student code, then sends it
 * to the hour-validation web service. The answer arrives in onSuccess(Object, int). That method
 * reads the availability flag and either passes the message, hours and the student's names to
 * stadiumAddFriend or calls stadiumFailSearch. The other callbacks, error ones included, have
 * empty bodies.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.stadium;

import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursStadiumRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumValidateHourResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.StadiumValidateHoursWS;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumFriendView;

public class StadiumFriendPresenter implements IRequestListener{

    private StadiumFriendView stadiumFriendView;

    public StadiumFriendPresenter(StadiumFriendView stadiumFriendView) {
        this.stadiumFriendView = stadiumFriendView;
    }

    public void validateHourFriend(int idSede, int idPolideportivo, String horaText, String codAlumno) {
        ValidateHoursStadiumRaw validateHoursStadiumRaw = new ValidateHoursStadiumRaw();
        validateHoursStadiumRaw.setHorarioText(horaText);
        validateHoursStadiumRaw.setCodigoAlumno(codAlumno);
        validateHoursStadiumRaw.setIdPolideportivo(idPolideportivo);
        validateHoursStadiumRaw.setIdSede(idSede);
        StadiumValidateHoursWS.validateHours(stadiumFriendView.getContext(), validateHoursStadiumRaw, this);
    }

    @Override
    public void onSuccess(Object object) {

    }

    /**
     * The int argument is not read here, so any value takes the same path. The result must be a
     * StadiumValidateHourResponse with non-null data and horarios, or the cast or the getter chain
     * throws.
     */
    @Override
    public void onSuccess(Object object, int errorCode) {
        StadiumValidateHourResponse stadiumValidateHourResponse = (StadiumValidateHourResponse) object;
        boolean state = stadiumValidateHourResponse.getData().getHorarios().isDisponibilidad();
        if (state) {
            // Reached only when disponibilidad is true, so the flag passed along is always true.
            // The name parts come from datosAlumno, which must be non-null on this path.
            stadiumFriendView.stadiumAddFriend(stadiumValidateHourResponse.getData().getHorarios().getMensaje(),
                    stadiumValidateHourResponse.getData().getHorarios().isDisponibilidad(),
                    stadiumValidateHourResponse.getData().getHorarios().getHoras(),
                    stadiumValidateHourResponse.getData().getHorarios().getDatosAlumno().getNombres(),
                    stadiumValidateHourResponse.getData().getHorarios().getDatosAlumno().getApellidos());
        }else {
            stadiumFriendView.stadiumFailSearch();
        }
    }

    @Override
    public void onSuccessCookies(Object object, String cookie) {

    }

    @Override
    public void onSuccessCookies(Object object, Object cookies) {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onErrorOffline(Object object, Object object2) {

    }

    @Override
    public void onErrorOffline(Object object, Object object2, int errorCode) {

    }

    @Override
    public void onError(Object object, int errorCode) {

    }
}
