/*
 * Requests the students enrolled in one course section and passes the outcome to an EnrolledView.
 * loadEnrolled sends the course and section ids to EnrolledWS with this presenter as the listener,
 * which then receives the result through the IRequestListener methods. A successful response
 * delivers its student list to enrolledSuccess, and an unsuccessful one calls enrolledError with
 * null. A request failure goes to enrolledServerError, and the offline callback shows the students
 * from the EnrolledResponse it receives as entity.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.response.core.EnrolledResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.EnrolledWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.EnrolledView;

public class EnrolledPresenter  implements IRequestListener{

    private static final String TAG = "EnrolledPresenter";

    private EnrolledView enrolledView;
    public EnrolledPresenter(EnrolledView enrolledView){
        this.enrolledView = enrolledView;
    }

    public void loadEnrolled(String course_id, String section_id){
        LogUtils.LOGI(TAG,"enrolled "+course_id+" "+section_id);
        EnrolledWS.getEnrolledByCourseSection(enrolledView.getContext(),course_id, section_id, this);
    }

    @Override
    public void onSuccess(Object object) {
        // There is no null check or try block here: a null response throws at isSuccess, and a
        // successful one with null data throws at getStudents.
        EnrolledResponse enrolledResponse = (EnrolledResponse) object;
        LogUtils.LOGI(TAG,"onsuccess "+enrolledResponse);
        if(enrolledResponse.isSuccess()) {
            this.enrolledView.enrolledSuccess(enrolledResponse.getData().getStudents());
        }
        else{
            this.enrolledView.enrolledError(null);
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
        this.enrolledView.enrolledServerError(error);
    }

    @Override
    public void onErrorOffline(Object error, Object entity) {
        EnrolledResponse enrolledResponse = (EnrolledResponse) entity;
        this.enrolledView.enrolledSuccess(enrolledResponse.getData().getStudents());
    }

    @Override
    public void onErrorOffline(Object error, Object entity, int from) {

    }

    @Override
    public void onError(Object error, int from){

    }
}
