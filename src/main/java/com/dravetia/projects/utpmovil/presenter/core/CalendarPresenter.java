/*
 * Fetches a student's schedule through CalendarWS and reports it to a CalendarView, acting as the
 * request's listener. loadCalendar sends the student id and the two last-update values taken from
 * a ScheduleEntity. Both success callbacks and the two-argument offline callback run the same
 * check: calendarSuccess gets the data when the response succeeded and has data, and
 * calendarError(null) runs when the response failed or is null. onError reports
 * calendarServerError(null), and the remaining callbacks do nothing.
 */
package com.dravetia.projects.utpmovil.presenter.core;

import android.content.Context;
import android.util.Log;

import com.dravetia.projects.utpmovil.model.entity.core.ScheduleEntity;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleResponse;
import com.dravetia.projects.utpmovil.request.IRequestListener;
import com.dravetia.projects.utpmovil.request.ws.core.ws.CalendarWS;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.view.core.CalendarView;

public class CalendarPresenter implements IRequestListener {
    private static final String TAG = "CalendarPresenter";
    private CalendarView calendarView;

    private Context context;

    public CalendarPresenter(CalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /**
     * Only this constructor sets context, which loadCalendar passes to CalendarWS; with the
     * one-argument constructor that argument is null.
     */
    public CalendarPresenter(CalendarView calendarView, Context context) {

        this.calendarView = calendarView;
        this.context = context;
    }

    public void loadCalendar(ScheduleEntity scheduleEntity) {

        // Any exception here, such as one from a null scheduleEntity, is logged and swallowed, so
        // the view receives no callback.
        try {
            String studentId = scheduleEntity.getStudentId();
            Integer scheduleLastUpdate = scheduleEntity.getScheduleLatUpdate();
            Integer eventLastUpdate = scheduleEntity.getEventLastUpdate();

            LogUtils.LOGI(TAG, "studentId " + studentId);
            LogUtils.LOGI(TAG, "scheduleLastUpdate " + scheduleLastUpdate);
            LogUtils.LOGI(TAG, "eventLastUpdate " + eventLastUpdate);

            // This logs only whether the view has a context, and the view's context is not what
            // gets sent to CalendarWS.
            Log.v("calendarCtx", calendarView.getContext() == null ? "null" : "notnull");

            CalendarWS.getCalendar(context, studentId, scheduleLastUpdate, eventLastUpdate, this);
        } catch (Exception e) {
            Log.e("calPres", "Error en calendar presenter");
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object object) {
        StudentScheduleResponse calendarResponse = (StudentScheduleResponse) object;
        LogUtils.LOGI(TAG, "onsuccess " + calendarResponse);

        if (calendarResponse != null) {
            if (calendarResponse.isSuccess()) {
                // A successful response with null data reaches neither view callback, so no view
                // method runs.
                if (calendarResponse.getData() != null) {
                    calendarView.calendarSuccess(calendarResponse.getData());
                }
            } else {
                calendarView.calendarError(null);
            }
        } else {
            calendarView.calendarError(null);
        }
    }

    @Override
    public void onSuccess(Object object, int result) {
        StudentScheduleResponse calendarResponse = (StudentScheduleResponse) object;
        LogUtils.LOGI(TAG, "onsuccess " + calendarResponse);

        if (calendarResponse != null) {
            if (calendarResponse.isSuccess()) {
                if (calendarResponse.getData() != null) {
                    calendarView.calendarSuccess(calendarResponse.getData());
                }
            } else {
                calendarView.calendarError(null);
            }
        } else {
            calendarView.calendarError(null);
        }
    }

    @Override
    public void onSuccessCookies(Object object, String cookies) {

    }

    @Override
    public void onSuccessCookies(Object object, Object cookies) {

    }

    @Override
    public void onError(Object object) {
        LogUtils.LOGI(TAG, "error " + object);
        // The error object is logged but not passed on, so the view always gets null.
        calendarView.calendarServerError(null);
    }

    @Override
    public void onErrorOffline(Object object, Object entity) {
        // The second argument, not the error object, is read as the response, and it gets the same
        // handling as onSuccess.
        StudentScheduleResponse calendarResponse = (StudentScheduleResponse) entity;
        LogUtils.LOGI(TAG, "onsuccess " + calendarResponse);

        if (calendarResponse != null) {
            if (calendarResponse.isSuccess()) {
                if (calendarResponse.getData() != null) {
                    calendarView.calendarSuccess(calendarResponse.getData());
                }
            } else {
                calendarView.calendarError(null);
            }
        } else {
            calendarView.calendarError(null);
        }

    }

    @Override
    public void onErrorOffline(Object object, Object entity, int result) {

    }

    @Override
    public void onError(Object object, int result) {

    }

}
