/*
 * Fetches the stadiums per campus for a view. getStadiumInCampus calls the web service with the
 * view's context and this presenter as the listener. onSuccess casts the result to
 * StadiumCampusResponse and passes it to stadiumInCampusSuccess. The one-argument onError calls
 * stadiumInError with false, and the two-argument error and offline callbacks have empty bodies.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCampusResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.stadium.StadiumInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumInCampusView;

public class StadiumInCampusPresenter implements IRequestListener {

    private StadiumInCampusView stadiumInCampusView;

    public StadiumInCampusPresenter(StadiumInCampusView stadiumInCampusView) {
        this.stadiumInCampusView = stadiumInCampusView;
    }

    public void getStadiumInCampus() {
        StadiumInCampusWS.getStadiumInCampus(stadiumInCampusView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        // Any result type other than StadiumCampusResponse throws ClassCastException here, before
        // the view is called.
        StadiumCampusResponse stadiumCampusResponse = (StadiumCampusResponse) object;
        stadiumInCampusView.stadiumInCampusSuccess(stadiumCampusResponse);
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
        stadiumInCampusView.stadiumInError(false);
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
