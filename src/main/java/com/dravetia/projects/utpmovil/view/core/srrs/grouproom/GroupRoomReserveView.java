/*
 * Declares six BaseView callbacks; hour validation comes back typed as
 * GroupRoomValidateHourResponse or as a String message when unavailable, while reserve outcomes,
 * including an offline case, take untyped Objects.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.response.srrs.grouproom.GroupRoomValidateHourResponse;
import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface GroupRoomReserveView extends BaseView {
    void groRoHoursSuccess(GroupRoomValidateHourResponse response);
    void groRoReserveSuccess(Object object);
    void groRoReserveError(Object object);
    void groRoReserveOffline(Object object);
    void groRoReserveServerError(Object object);
    void isNotGroRoHoursAvailability(String message);
}
