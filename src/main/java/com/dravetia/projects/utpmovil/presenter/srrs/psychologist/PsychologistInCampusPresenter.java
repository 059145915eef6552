/*
 * Loads the psychologists per campus for a view. loadPsychologistInCampus calls the web service
 * with the view's context and registers this presenter as the listener. onSuccess casts the result
 * to PsychologistCampusResponse and hands it to the view's psychologistInCampSuccess. The view is
 * kept for the presenter's whole life and supplies both the context and the success callback. The
 * error and offline callbacks do nothing, so a failed request gets no notice to the view from this
 * class.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.psychologist;

import com.dravetia.projects.utpmovil.model.response.srrs.psychologist.PsychologistCampusResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.psychologist.PsychologistInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.psychologist.PsychologistInCampusView;

public class PsychologistInCampusPresenter implements IRequestListener {

    private PsychologistInCampusView psychologistInCampusView;

    public PsychologistInCampusPresenter(PsychologistInCampusView psychologistInCampusView) {
        this.psychologistInCampusView = psychologistInCampusView;
    }

    public void loadPsychologistInCampus() {
        PsychologistInCampusWS.getPsychologistInCampus(psychologistInCampusView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        PsychologistCampusResponse psychologistCampusResponse = (PsychologistCampusResponse) object;
        psychologistInCampusView.psychologistInCampSuccess(psychologistCampusResponse);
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
