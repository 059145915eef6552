/*
 * Declares three BaseView callbacks whose Object arguments carry no type, so implementers cast
 * them.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.culture;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface CultureEventView extends BaseView{
    void cultureEventSuccess(Object object);
    void cultureEventError(Object object);
    void cultureEventServerError(Object object);
}
