/*
 * Holds a state-reserve view and implements every request-listener callback with an empty body, so
 * no result delivered to it changes anything on screen.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.general;

import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.view.core.srrs.StateReserveView;

public class StateReservePresenter implements IRequestListener {

    private StateReserveView stateReserveView;

    public StateReservePresenter(StateReserveView stateReserveView){
        this.stateReserveView = stateReserveView;
    }

    @Override
    public void onSuccess(Object object) {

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
