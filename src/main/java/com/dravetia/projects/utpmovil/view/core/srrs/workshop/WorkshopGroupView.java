/*
 * Callbacks for a workshop group request: error, server error, a success with no data, or an
 * unavailability notice with text.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.workshop;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface WorkshopGroupView extends BaseView {
    void workshopGroupError(Object data);
    void workshopGroupSucces();
    void workshopGroupServerError(Object data);
    void isNotWorkshopGroupAvailability(String info);
}
