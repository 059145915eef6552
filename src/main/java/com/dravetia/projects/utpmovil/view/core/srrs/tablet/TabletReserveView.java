/*
 * Declares six BaseView callbacks; availability arrives as a ResourceTimeEntity or, when not
 * available, a String message, while availability errors and reserve outcomes take untyped
 * Objects.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.tablet;

import com.dravetia.projects.utpmovil.model.entity.srrs.ResourceTimeEntity;
import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface TabletReserveView extends BaseView{
    void isTabletAvailability(ResourceTimeEntity resourceTimeEntity);
    void isNotTabletAvailability(String message);
    void tabletAvailabilityError(Object obj);
    void tabReserveSuccess(Object obj);
    void tabReserveError(Object obj);
    void tabReserveServerError(Object obj);

}
