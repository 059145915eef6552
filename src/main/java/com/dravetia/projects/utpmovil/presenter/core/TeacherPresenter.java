/*
 * Loads a teacher's profile and that teacher's course schedule for the grade stored in
 * preferences, and reports each one to a TeacherView. Each load reads the GradeEntity again on
 * every call. loadTeacher sends the teacher id to TeacherWS.getTeacherInfo, and
 * loadCoursesByTeacher sends the teacher id and period id to TeacherWS.getTeacherSchedules. Each
 * load uses its own anonymous listener, but both report failures through the same teacherError and
 * teacherServerError, so those calls alone do not show which load failed.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.response.core.TeacherResponse;
import com.dravetia.projects.utpmovil.model.response.core.TeacherScheduleResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.TeacherWS;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.TeacherView;

public class TeacherPresenter {

    private static final String TAG = "TeacherPresenter";

    private TeacherView teacherView;

    public TeacherPresenter(TeacherView teacherView) {
        this.teacherView = teacherView;
    }

    public void loadTeacher() {
        GradeEntity gradeEntity = PreferencesHelper.getGrade(teacherView.getContext());
        // With no stored grade there is no teacher id to request, so the method returns without
        // calling the view at all.
        if (gradeEntity != null){
            String teacherId = gradeEntity.getTeacher_id();
            LogUtils.LOGI(TAG,"teacher id "+ teacherId);
            TeacherWS.getTeacherInfo(teacherView.getContext(), teacherId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // Exceptions are printed and reported to the view as an error, so a malformed
                // response still ends the load.
                try{
                    TeacherResponse teacherResponse = (TeacherResponse) response;
                    LogUtils.LOGI(TAG,"onsuccess " + teacherResponse);
                    if (teacherResponse != null){
                        // If the reply is non-null but its data is null, this line throws and the
                        // catch below reports teacherError.
                        teacherView.teacherSuccess(teacherResponse.getData().getTeacher());
                    }else{
                        teacherView.teacherError(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    teacherView.teacherError(null);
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
                teacherView.teacherServerError(error);
            }

            @Override
            public void onErrorOffline(Object request, Object response) {
                // The offline reply is cast and read with no null check or catch, unlike
                // onSuccess, so a null reply or null data throws out of this callback.
                TeacherResponse teacherResponse = (TeacherResponse) response;
                teacherView.teacherSuccess(teacherResponse.getData().getTeacher());
            }

            @Override
            public void onErrorOffline(Object request, Object response, int identifier) {

            }

            @Override
            public void onError(Object error, int INDICADOR) {

            }
        });
        }
    }

    public void loadCoursesByTeacher() {
        GradeEntity gradeEntity = PreferencesHelper.getGrade(teacherView.getContext());
        if (gradeEntity != null){
            String teacherId = gradeEntity.getTeacher_id();
            // Both ids come from the same GradeEntity read above, so the schedule requested
            // matches the teacher and period of the stored grade.
            int periodId = gradeEntity.getPeriod_id();
            LogUtils.LOGI(TAG,"teacher id " + teacherId + " periodId " + periodId);

            TeacherWS.getTeacherSchedules(teacherView.getContext(), teacherId, periodId,new IRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    // This works as in loadTeacher: a null reply goes to teacherError, and any
                    // exception while casting or reading the data is printed and also reported as
                    // teacherError.
                    try{
                        TeacherScheduleResponse teacherScheduleResponse = (TeacherScheduleResponse) response;
                        LogUtils.LOGI(TAG,"teacher onsuccess " + teacherScheduleResponse);
                        if (teacherScheduleResponse != null){
                            // Only the schedule list from the reply's data reaches the view, and
                            // it goes through teacherCoursesSuccess rather than teacherSuccess.
                            teacherView.teacherCoursesSuccess(teacherScheduleResponse.getData().getTeacherSchedule());
                        }else{
                            teacherView.teacherError(null);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        teacherView.teacherError(null);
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
                    // Server errors from the schedule request go to the same teacherServerError
                    // used by the profile request.
                    teacherView.teacherServerError(error);
                }

                @Override
                public void onErrorOffline(Object request, Object response) {
                    // As in loadTeacher, an offline reply is shown as a success with no null
                    // check.
                    TeacherScheduleResponse teacherScheduleResponse = (TeacherScheduleResponse) response;
                    teacherView.teacherCoursesSuccess(teacherScheduleResponse.getData().getTeacherSchedule());
                }

                @Override
                public void onErrorOffline(Object request, Object response, int identifier) {

                }

                @Override
                public void onError(Object error, int INDICADOR) {

                }
            });
        }
    }

}
