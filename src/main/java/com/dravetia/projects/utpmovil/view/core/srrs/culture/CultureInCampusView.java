/*
 * Declares three callbacks on BaseView, each taking an untyped Object; implementers must supply
 * all three.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.culture;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface CultureInCampusView extends BaseView{
    void cultureInCampusSuccess(Object object);
    void cultureInCampusError(Object object);
    void cultureInCampusServerError(Object object);
}
