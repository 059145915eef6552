/*
 * Declares five BaseView callbacks; hour checks report either a typed StadiumValidateHourResponse
 * or a String message for unavailability, and reserve outcomes pass untyped Objects.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumValidateHourResponse;
import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface StadiumReserveView extends BaseView {
    void stadiumHoursSuccess(StadiumValidateHourResponse response);
    void stadiumReserveSuccess(Object object);
    void stadiumReserveError(Object object);
    void stadiumReserveServerError(Object object);
    void isNotStadiumHoursAvailability(String message);

}
