/*
 * Declares five Object-taking BaseView callbacks; groupRoomServerError and groupRoomDateSuccess
 * share GroupRoomDateView's signatures, so one class implementing both satisfies each with one
 * method.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.grouproom;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface GroupRoomListView extends BaseView {
    void groupRoomListSuccess(Object object);
    void groupRoomListError(Object object);
    void groupRoomServerError(Object object);
    void groupRoomDatesError(Object object);
    void groupRoomDateSuccess(Object object);
}
