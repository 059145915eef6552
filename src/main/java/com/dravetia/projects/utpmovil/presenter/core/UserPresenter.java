/*
 * Requests a user's points by code through UserWS and reports the result to a UserView, with this
 * presenter as the listener. A live reply is read as a LoginResponse, and its success flag chooses
 * between userSuccess and userError. A reply delivered through the two-argument onErrorOffline
 * goes straight to userSuccess, and a server error goes to userServerError.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.content.Context;
import android.util.Log;

import com.dravetia.projects.utpmovil.model.response.core.LoginResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.UserWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.UserView;

public class UserPresenter  implements IRequestListener{


    private static final String TAG = "UserPresenter";

    private UserView userView;
    /**
     * Only the two-argument constructor sets this field; with the one-argument constructor it
     * stays null, and loadPoints passes null to UserWS.
     */
    private Context context;

    public UserPresenter(UserView userView) {
        this.userView = userView;
    }

    public UserPresenter(UserView userView, Context context) {
        this.userView = userView;
        this.context = context;
    }

    public void loadPoints(String codigo) {
        // The log records only whether a context was supplied, which shows which constructor built
        // this presenter.
        Log.v("UserPterCtx", context == null ? "null" : "notnull");
        UserWS.getUserPoints(context,codigo , this);
    }

    @Override
    public void onSuccess(Object response) {
        LoginResponse loginResponse = (LoginResponse) response;
        LogUtils.LOGI(TAG,"onsuccess " + loginResponse);
        // A null reply matches neither branch, so the view gets no callback at all.
        if (loginResponse != null){
            if (loginResponse.isSuccess()){
                userView.userSuccess(loginResponse.getData());
            }else{
                userView.userError(null);
            }
        }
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
        LogUtils.LOGI(TAG,"error " + error);
        userView.userServerError(error);
    }

    @Override
    public void onErrorOffline(Object request, Object response) {
        // The offline reply skips the success-flag check, so its data is always shown as a
        // success.
        LoginResponse loginResponse = (LoginResponse) response;
        userView.userSuccess(loginResponse.getData());
    }

    @Override
    public void onErrorOffline(Object request, Object response, int identifier) {

    }

    @Override
    public void onError(Object error, int INDICADOR) {

    }
}
