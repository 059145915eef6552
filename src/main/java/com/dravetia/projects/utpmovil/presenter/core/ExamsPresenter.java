/*
 * Loads a student's exams through ExamsWS and passes each listener callback on to an ExamsView.
 * getExams sends the student id with this presenter as the listener. onSuccess gives the exam list
 * to examsSucces when the response reports success, and gives the whole response to examsError
 * otherwise. Server errors reach examsServerError, and the offline callback reads the exams from
 * the ExamsResponse passed as entity.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.response.core.ExamsResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.ExamsWS;
import com.dravetia.projects.utpmovil.view.core.ExamsView;

public class ExamsPresenter implements IRequestListener{
    private ExamsView examsView;


    public ExamsPresenter(ExamsView examsView){
        this.examsView = examsView;
    }

    public void getExams(String idStudent){
        ExamsWS.getExams(examsView.getContext(),idStudent, this);
    }
    @Override
    public void onSuccess(Object object) {
        ExamsResponse examResponse = (ExamsResponse) object;
        if (examResponse.isSuccess()) {
            this.examsView.examsSucces(examResponse.getData().getExams());
        } else {
            this.examsView.examsError(examResponse);
        }
    }

    @Override
    public void onSuccessCookies(Object object, String cookieEntity) {

    }

    @Override
    public void onSuccessCookies(Object object, Object entity) {

    }

    @Override
    public void onSuccess(Object object, int from) {

    }

    @Override
    public void onError(Object error){
        this.examsView.examsServerError(error);
    }

    @Override
    public void onErrorOffline(Object error, Object entity) {
        // The entity must be an ExamsResponse with non-null data, or the cast or the getExams call
        // throws.
        ExamsResponse examsResponse = (ExamsResponse) entity;
        this.examsView.examsSucces(examsResponse.getData().getExams());
    }

    @Override
    public void onErrorOffline(Object error, Object entity, int from) {

    }

    @Override
    public void onError(Object error, int from){

    }
}
