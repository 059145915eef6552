/*
 * Sends a StudentScoreRaw through StudentScoreWS and passes the outcome to a StudentScoreView.
 * Both onSuccess overloads hand the raw reply object to studentScoreSuccess. Both onError
 * overloads hand the raw error to studentScoreServerError. So the view receives the same call
 * whichever overload the request layer uses, and it must do its own casting. The offline and
 * cookie callbacks do nothing.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.request.core.StudentScoreRaw;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.StudentScoreWS;
import com.dravetia.projects.utpmovil.view.core.StudentScoreView;

public class StudentScorePresenter implements IRequestListener {

    private static final int LOGINID = 100;
    private static final int LOGOUTID = 101;
    private static final String TAG = "LoginPresenter";

    private StudentScoreView studentScoreView;
    private StudentScoreRaw studentScoreRaw;

    public StudentScorePresenter(StudentScoreView studentScoreView) {
        this.studentScoreView = studentScoreView;
    }

    public void studentScore(StudentScoreRaw studentScoreRaw) {
        // The score object goes straight to the request with no checks; the result reaches the
        // view later through the callbacks below, not as a return value.
        StudentScoreWS.sendScore(studentScoreView.getContext(), studentScoreRaw,this);
    }

    @Override
    public void onSuccessCookies(Object response, Object cookies) {

    }

    @Override
    public void onSuccess(Object response) {
        studentScoreView.studentScoreSuccess(response);
    }

    @Override
    public void onSuccess(Object response, int INDICADOR) {
        studentScoreView.studentScoreSuccess(response);
    }

    @Override
    public void onSuccessCookies(Object cookies, String responseBodyString) {

    }

    @Override
    public void onError(Object error) {
        studentScoreView.studentScoreServerError(error);
    }

    @Override
    public void onErrorOffline(Object request, Object response) {

    }

    @Override
    public void onErrorOffline(Object request, Object response, int identifier) {

    }

    @Override
    public void onError(Object error, int INDICADOR) {
        studentScoreView.studentScoreServerError(error);
    }
}
