/*
 * Presenter that requests the workshops of a sede, given as a string id, and forwards the raw
 * reply object to the view without casting or reading it. On failure it sends the view an error
 * flag. Only the untagged onSuccess and onError act.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.workshop;

import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.workshop.WorkshopInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.workshop.WorkshopInCampusView;

public class WorkshopInCampusPresenter implements IRequestListener {

    private WorkshopInCampusView workshopInCampusView;

    public WorkshopInCampusPresenter(WorkshopInCampusView workshopInCampusView){
        this.workshopInCampusView = workshopInCampusView;
    }

    public void getWorkshopInCampus(String idSede){
        WorkshopInCampusWS.getWorkshopInCampus(workshopInCampusView.getContext(), idSede, this);
    }

    @Override
    public void onSuccess(Object object) {
        // The object is passed through untouched, so the view has to cast it to the response type
        // it expects.
        workshopInCampusView.workshopInCampSucces(object);
    }

    @Override
    public void onSuccess(Object object, int serviceId) {

    }

    @Override
    public void onSuccessCookies(Object o, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object o, Object b) {

    }

    @Override
    public void onError(Object error) {
        // The error object is ignored; the view receives false.
        workshopInCampusView.workshopInCampError(false);
    }

    @Override
    public void onErrorOffline(Object o, Object o1) {

    }

    @Override
    public void onErrorOffline(Object o, Object o1, int serviceId) {

    }

    @Override
    public void onError(Object error, int serviceId)  {

    }
}
