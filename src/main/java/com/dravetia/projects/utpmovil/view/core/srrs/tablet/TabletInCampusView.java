/*
 * Declares three BaseView callbacks, each given an untyped Object that implementers must cast.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.tablet;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface TabletInCampusView extends BaseView{
    void tabInCampSuccess(Object object);
    void tabInCampError(Object object);
    void tabInCampServerError(Object object);

}
