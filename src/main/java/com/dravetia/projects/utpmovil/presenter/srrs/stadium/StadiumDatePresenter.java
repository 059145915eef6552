/*
 * Requests the free stadium hours for a student. stadiumHoursAvailable packs the campus id,
 * facility id, schedule text and student code into a HoursAvailableStadiumRaw and sends it to the
 * hours web service, with this presenter as the listener. onSuccess passes its raw result object
 * to the view without casting it. The one-argument onError passes its object to stadiumDateError,
 * and the other callbacks do nothing.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.stadium;

import com.dravetia.projects.utpmovil.model.request.srrs.HoursAvailableStadiumRaw;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.StadiumHoursAvailableWS;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumDateView;

public class StadiumDatePresenter implements IRequestListener{

    private StadiumDateView stadiumDateView;

    public StadiumDatePresenter(StadiumDateView stadiumDateView) {
        this.stadiumDateView = stadiumDateView;
    }

    /**
     * Builds a new request object on each call, so successive calls share no state; the arguments
     * are not checked before sending.
     */
    public void stadiumHoursAvailable(int idSede, int idPolideportivo, String horario, String codigoAlumno){
        HoursAvailableStadiumRaw hoursAvailableStadiumRaw = new HoursAvailableStadiumRaw();
        hoursAvailableStadiumRaw.setIdSede(idSede);
        hoursAvailableStadiumRaw.setIdpolideportivo(idPolideportivo);
        hoursAvailableStadiumRaw.setHorarioText(horario);
        hoursAvailableStadiumRaw.setCodigoAlumno(codigoAlumno);
        StadiumHoursAvailableWS.getStadiumHoursAvailable(stadiumDateView.getContext(), hoursAvailableStadiumRaw, this);
    }

    @Override
    public void onSuccess(Object object) {
        stadiumDateView.stadiumDateSuccess(object);
    }

    @Override
    public void onSuccess(Object object, int errorCode) {

    }

    @Override
    public void onSuccessCookies(Object object, String cookie) {

    }

    @Override
    public void onSuccessCookies(Object object, Object cookies) {

    }

    @Override
    public void onError(Object object) {
        stadiumDateView.stadiumDateError(object);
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
