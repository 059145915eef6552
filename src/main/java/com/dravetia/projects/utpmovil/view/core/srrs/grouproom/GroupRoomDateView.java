/*
 * Declares three BaseView callbacks taking untyped Objects; the server-error one drops Date from
 * its name.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.grouproom;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface GroupRoomDateView extends BaseView {
    void groupRoomDateSuccess(Object object);
    void groupRoomDateError(Object object);
    void groupRoomServerError(Object object);
}
