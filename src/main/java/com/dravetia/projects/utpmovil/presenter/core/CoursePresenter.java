/*
 * Fetches the course list for the user saved in preferences and passes the web-service callbacks
 * on to a CourseView. loadCourses reads the user session through the view's Context and hands this
 * presenter to CoursesWS.getCourses as the listener, which then reports back through the
 * IRequestListener methods. A successful response sends its courses to courseSuccess, and an
 * unsuccessful one sends the response to courseError. A request failure goes to courseServerError,
 * and the offline callback shows the courses carried in its entity argument.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.util.Log;

import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.CourseResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.CoursesWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.CourseView;

public class CoursePresenter implements IRequestListener{
    private CourseView courseView;
    private static final String TAG = "CoursePresenter";
    /**
     * The view is kept for the presenter's lifetime and supplies the Context for each request.
     */
    public CoursePresenter(CourseView courseView) {
        this.courseView = courseView;
    }

    public void loadCourses() {
        // userEntity is passed to CoursesWS without a null check.
        UserEntity userEntity = PreferencesHelper.getUserSession(courseView.getContext());
        LogUtils.LOGI(TAG,"userentity "+userEntity);
        // Logs only whether the view's Context is null, ahead of the calls that use it.
        Log.v("courseCtx",courseView.getContext()==null ? "null":"notnull");
        CoursesWS.getCourses(courseView.getContext(), userEntity, this);
    }

    @Override
    public void onSuccess(Object object) {
        // The cast sits outside the try block, so a result of another type throws
        // ClassCastException instead of reaching courseError.
        CourseResponse courseResponse = (CourseResponse) object;
        LogUtils.LOGI(TAG,"onsuccess "+courseResponse);
        // Exceptions from reading the response or from the view callbacks are printed and
        // reported to the view as a course error.
        try {
            if (courseResponse.isSuccess()) {
                // A null getData() here throws inside the try, so the caught exception still ends
                // in courseError with the same response.
                this.courseView.courseSuccess(courseResponse.getData().getCourses());
            } else {
                this.courseView.courseError(courseResponse);
            }

        } catch (Exception e) {
            e.printStackTrace();
            this.courseView.courseError(courseResponse);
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
        this.courseView.courseServerError(error);
    }

    @Override
    public void onErrorOffline(Object error, Object entity) {
        Log.v("offline","obteniendo cursos offline");
        // The entity is cast to CourseResponse and read without null checks, so this path needs a
        // response whose data is present.
        this.courseView.courseSuccess(((CourseResponse) entity).getData().getCourses());
    }

    @Override
    public void onErrorOffline(Object error, Object entity, int from) {

    }

    @Override
    public void onError(Object error, int from){

    }


}
