/*
 * Requests culture information for the campus and forwards the raw response object to the view.
 * getCultureInCampus hands this presenter to the web-service call as its listener. Only
 * onSuccess(Object) has a body, so it is the one path by which a result from this request reaches
 * the view.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.culture;

import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.culture.CultureInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureInCampusView;

public class CultureInCampusPresenter implements IRequestListener {

    private CultureInCampusView cultureInCampusView;

    public CultureInCampusPresenter(CultureInCampusView cultureInCampusView){
        this.cultureInCampusView = cultureInCampusView;
    }

    public void getCultureInCampus(){
        CultureInCampusWS.getCultureInCampus(cultureInCampusView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        // The response is passed on uncast, so the view must know its concrete type.
        this.cultureInCampusView.cultureInCampusSuccess(object);
    }

    @Override
    public void onSuccess(Object object, int responseType) {

    }

    @Override
    public void onSuccessCookies(Object object, String message) {

    }

    @Override
    public void onSuccessCookies(Object jsonObject, Object message) {

    }

    @Override
    public void onError(Object object) {

    }

    @Override
    public void onErrorOffline(Object object, Object switchCase) {

    }

    @Override
    public void onErrorOffline(Object object, Object switchCase, int ID) {

    }

    @Override
    public void onError(Object object, int ID) {

    }
}
