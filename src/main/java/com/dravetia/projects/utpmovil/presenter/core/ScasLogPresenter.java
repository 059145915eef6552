/*
 * Sends one request through ScasLogWS with the context and code captured at construction, and
 * registers this presenter as the listener. Every listener callback here has an empty body, so
 * nothing is done with the reply or with an error.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.content.Context;

import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.ScasLogWS;

public class ScasLogPresenter implements IRequestListener{

    private String code;
    private Context context;


    public ScasLogPresenter(Context mContext, String code) {
        this.context = mContext;
        this.code = code;
    }



    public void getScasLog(){

        // The code is fixed for each instance, so sending a different code needs a new presenter.
        ScasLogWS.getScasLog(context, code, this);
    }


    @Override
    public void onSuccess(Object response) {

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
