/*
 * Sends login and logout requests through LoginWS, with this presenter as the listener, and turns
 * the replies into LoginView calls. onSuccessCookies treats its arguments as a LoginResponse and a
 * CookieEntity. It accepts a login only when the data carries a period name, and in that case it
 * stores the user data and cookies in preferences before calling loginSuccess. onSuccess(Object,
 * int) and onError(Object, int) pick their action from the request id passed as from. The
 * single-argument onError always goes to loginServerError.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.request.core.LoginRaw;
import com.dravetia.projects.utpmovil.model.request.core.LogoutRaw;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;
import com.dravetia.projects.utpmovil.model.response.core.LoginResponse;
import com.dravetia.projects.utpmovil.request.CookieEntity;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.LoginWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.LoginView;

public class LoginPresenter implements IRequestListener{

    private static final String TAG = "LoginPresenter";
    private LoginView loginView;
    private LoginRaw loginRaw;
    private boolean periodo = false;
    /**
     * These request ids are compared against the from argument of the id-based callbacks; the
     * LOGINID case does nothing in either switch.
     */
    private static final int LOGINID = 100;
    private static final int LOGOUTID = 101;

    public LoginPresenter(LoginView loginView){
        this.loginView = loginView;
    }

    public void login(LoginRaw loginRaw){
        LoginWS.login(loginView.getContext(),loginRaw, this);
    }

    public void logout(LogoutRaw logoutRaw){
        LoginWS.logout(loginView.getContext(),logoutRaw, this);
    }

    @Override
    public void onSuccessCookies(Object object, Object entity) {
        //response
        LoginResponse loginResponse = (LoginResponse)object;
        //cookies
        CookieEntity cookieEntity = (CookieEntity)entity;


        LogUtils.LOGI(TAG,"onsuccess cookies");
        // Success alone is not enough: a response whose data has no period name is reported as a
        // login error, and nothing is saved.
        if(loginResponse.isSuccess()) {
            if(loginResponse.getData().getPeriod_name()!=null) {
                periodo = true;
                // Session and cookies are both written before loginSuccess runs, so anything
                // reading preferences from that callback sees the new login.
                PreferencesHelper.saveUserSession(loginView.getContext(),loginResponse.getData());
                PreferencesHelper.saveCookies(loginView.getContext(),cookieEntity);
                loginView.loginSuccess(loginResponse);
            }
            else{
                loginView.loginError(loginResponse);
            }
        }
        else{
            loginView.loginError(loginResponse);
        }
    }

    @Override
    public void onSuccessCookies(Object object, String cookieEntity) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onSuccess(Object object, int from) {
        switch (from){
            case LOGINID:break;
            case LOGOUTID:{
                // A null logout response goes to logoutError just like an unsuccessful one; the
                // view receives the raw object in either case.
                BaseResponse logoutResponse = (BaseResponse) object;
                if(logoutResponse!=null){
                    if(logoutResponse.isSuccess())
                        this.loginView.logoutSuccess(object);
                    else
                        this.loginView.logoutError(object);
                }
                else{
                    this.loginView.logoutError(object);
                }
                break;
            }
            // the response carries a message instead of credentials
            case 2:{
                // For this id the result is cast to String, so any other type throws
                // ClassCastException.
                String credentials = (String)object;
                loginView.loginNotCredentials(credentials);
                break;
            }
        }
    }

    @Override
    public void onError(Object error){
        this.loginView.loginServerError(error);
    }

    @Override
    public void onErrorOffline(Object error, Object entity) {

    }

    @Override
    public void onErrorOffline(Object error, Object entity, int from) {

    }

    @Override
    public void onError(Object error, int from){
        switch (from){
            case LOGINID: break;
            case LOGOUTID: {
                loginView.logoutServerError(error);
                break;
            }
        }
    }
}
