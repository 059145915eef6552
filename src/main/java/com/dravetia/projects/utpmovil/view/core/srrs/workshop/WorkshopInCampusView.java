/*
 * Callbacks for a workshop-in-campus request: error, server error, or success, each passing an
 * untyped payload.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.workshop;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface WorkshopInCampusView extends BaseView {
    void workshopInCampError(Object data);
    void workshopInCampSucces(Object data);
    void workshopInCampServerError(Object data);
}
