/*
 * Runs a stadium reservation in two steps against one view. validateHours asks the validation web
 * service whether a schedule is free, and registerReserveStadium sends the reservation with the
 * participant list. Both answers arrive in onSuccess(Object, int), where 1 means a validation
 * result and any other value a registration result. Each answer is split on a boolean from the
 * response into a success view call or a failure view call. The one-argument onError reports false
 * to stadiumReserveError.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.stadium;

import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.model.request.srrs.ValidateHoursStadiumRaw;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.RegisterReserveStadiumResponse;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumValidateHourResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.RegisterReserveStadiumWS;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.StadiumValidateHoursWS;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumReserveView;

import java.util.List;

public class StadiumReservePresenter implements IRequestListener{

    private StadiumReserveView stadiumReserveView;

    public StadiumReservePresenter(StadiumReserveView stadiumReserveView) {
        this.stadiumReserveView = stadiumReserveView;
    }

    /**
     * Builds the same kind of ValidateHoursStadiumRaw as the friend check, with poly as the
     * facility id; the answer is handled in the errorCode 1 branch.
     */
    public void validateHours(int idSede, int poly, String horario, String codAlumno) {
        ValidateHoursStadiumRaw validateHoursStadiumRaw = new ValidateHoursStadiumRaw();
        validateHoursStadiumRaw.setHorarioText(horario);
        validateHoursStadiumRaw.setCodigoAlumno(codAlumno);
        validateHoursStadiumRaw.setIdPolideportivo(poly);
        validateHoursStadiumRaw.setIdSede(idSede);
        StadiumValidateHoursWS.validateHours(stadiumReserveView.getContext(), validateHoursStadiumRaw, this);
    }

    /**
     * Forwards all ten values and the participant list unchanged to the registration web service,
     * with this presenter as the listener; no argument is checked here.
     */
    public void registerReserveStadium(int idPolideportivo, int idSede, int idServicio, String codigoAlumno,
                                       String tipoDeporte, int horas,
                                       String usuarioCreacion, String fecha,
                                       String horaInicio, String horaFin,
                                       List<PersonSrrsEntity> dataPerson){
        RegisterReserveStadiumWS.registerReserveStadium(stadiumReserveView.getContext(),idPolideportivo, idSede, idServicio, codigoAlumno, tipoDeporte, horas, usuarioCreacion, fecha, horaInicio, horaFin, dataPerson, this);
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int errorCode) {
        // errorCode picks the payload type: 1 is read as a validation answer, and every other
        // value, 0 or 2 alike, is cast to RegisterReserveStadiumResponse.
        if (errorCode == 1) {
            StadiumValidateHourResponse stadiumValidateHourResponse = (StadiumValidateHourResponse) object;
            boolean statement = stadiumValidateHourResponse.getData().getHorarios().isDisponibilidad();
            if (statement) {
                stadiumReserveView.stadiumHoursSuccess(stadiumValidateHourResponse);
            } else {
                stadiumReserveView.isNotStadiumHoursAvailability(stadiumValidateHourResponse.getData().getHorarios().getMensaje());
            }
        } else {
            RegisterReserveStadiumResponse registerReserveStadiumResponse = (RegisterReserveStadiumResponse) object;
            boolean resultExecute = registerReserveStadiumResponse.getData().getSalas().isResultado();
            // On success the view gets the raw object, not the cast response. A false resultado
            // and a failed request both end in stadiumReserveError(false), so the view cannot tell
            // them apart.
            if (resultExecute) {
                stadiumReserveView.stadiumReserveSuccess(object);
            } else {
                stadiumReserveView.stadiumReserveError(false);
            }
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
        stadiumReserveView.stadiumReserveError(false);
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
