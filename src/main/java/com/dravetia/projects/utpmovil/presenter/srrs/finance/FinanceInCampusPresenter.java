/*
 * Loads campus finance information and passes the typed response to the finance view.
 * loadFinanceInCampus starts the web-service request with this presenter as listener. onSuccess
 * and onError(Object) forward the result or the error to the view, while the other callbacks have
 * empty bodies.
 */
package com.dravetia.projects.utpmovil.presenter.srrs.finance;

import com.dravetia.projects.utpmovil.model.response.srrs.finance.FinanceCampusResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.srrs.finance.FinanceInCampusWS;
import com.dravetia.projects.utpmovil.view.core.srrs.finance.FinanceInCampusView;

/**
 * Presenter for finance data on campus.
 */
public class FinanceInCampusPresenter implements IRequestListener{

    private FinanceInCampusView financeInCampusView;

    public FinanceInCampusPresenter(FinanceInCampusView financeInCampusView){
        this.financeInCampusView = financeInCampusView;
    }

    public void loadFinanceInCampus(){
        FinanceInCampusWS.getFinanceInCampus(financeInCampusView.getContext(), this);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast checks the type before the view sees it: anything other than a
        // FinanceCampusResponse throws ClassCastException here rather than in the view.
        FinanceCampusResponse response = (FinanceCampusResponse) object;
        this.financeInCampusView.financeInCampSuccess(response);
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
        // Unlike the success path, the error object is forwarded as received, uncast.
        this.financeInCampusView.financeInCampError(object);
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
