/*
 * Declares three BaseView callbacks, each taking an untyped Object that implementers cast as
 * needed.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.grouproom;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface GroupRoomInCampusView extends BaseView {
    void groRoCampSuccess(Object obj);
    void groRoCampError(Object obj);
    void groRoCampServerError(Object obj);
}
