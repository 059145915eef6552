/*
 * Requests a student's assistance data through AssistanceWS and relays the outcome to an
 * AssistanceView, acting as the request's listener. getAssistance starts the call with the view's
 * context. onSuccess passes the cast response to examsSucces, and each of the four error callbacks
 * hands its first argument to examsError. The cookie callbacks and the two-argument success
 * callback do nothing.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.response.core.AssistanceResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.AssistanceWS;
import com.dravetia.projects.utpmovil.view.core.AssistanceView;

public class AssistancePresenter implements IRequestListener {
    private AssistanceView assistanceView;

    public AssistancePresenter(AssistanceView assistanceView) {
        this.assistanceView = assistanceView;
    }


    public void getAssistance(String studentId, String slideId) {
        AssistanceWS.getAssistenaces(assistanceView.getContext(), studentId,slideId, this);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast has no null check, so a null object reaches the view as null.
        AssistanceResponse assistanceReponse = (AssistanceResponse) object;
        assistanceView.examsSucces(assistanceReponse);
    }

    @Override
    public void onSuccess(Object object, int result) {

    }

    @Override
    public void onSuccessCookies(Object object, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object object, Object cookies) {

    }

    @Override
    public void onError(Object object) {
        assistanceView.examsError(object);
    }

    @Override
    public void onErrorOffline(Object object, Object entity) {
        // The offline entity is ignored, and only the error object reaches the view.
        assistanceView.examsError(object);
    }

    @Override
    public void onErrorOffline(Object object, Object entity, int result) {
        assistanceView.examsError(object);
    }

    @Override
    public void onError(Object object, int result) {
        assistanceView.examsError(object);
    }
}
