/*
 * Fetches the registration turn for a given user through RegistrationTurnWS, and stores the reply
 * in preferences instead of passing it to a view. Only the single-argument onSuccess acts: it
 * casts the reply to RegistrationTurnResponse and saves it using the context given at
 * construction.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.content.Context;

import com.dravetia.projects.utpmovil.model.response.core.RegistrationTurnResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.RegistrationTurnWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;

public class RegistrationTurnPresenter implements IRequestListener{

    private Context context;

    public RegistrationTurnPresenter(Context context) {
        this.context = context;
    }

    public void getRegistrationTurn(String usuario){
        RegistrationTurnWS.getRegistrationTurn(context,usuario,this);

    }


    @Override
    public void onSuccess(Object response) {
        // If the reply is of another type, this cast throws ClassCastException before anything is
        // saved.
        RegistrationTurnResponse registrationTurnResponse = (RegistrationTurnResponse) response;
        PreferencesHelper.saveRegistrationTurn(context,registrationTurnResponse);

    }

    @Override
    public void onSuccess(Object response, int INDICADOR) {

    }

    @Override
    public void onSuccessCookies(Object cookies, String responseBodyString) {

    }

    @Override
    public void onSuccessCookies(Object response, Object cookies) {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    public void onErrorOffline(Object request, Object response) {

    }

    @Override
    public void onErrorOffline(Object request, Object response, int identifier) {

    }

    @Override
    public void onError(Object error, int INDICADOR) {

    }
}
