/*
 * Declares callbacks on BaseView; the three outcome callbacks take no arguments, so only
 * cultureReserveShowMessage carries data, as a String.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.culture;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface CultureEventDetailView extends BaseView{
    void cultureReserveShowMessage(String message);
    void cultureReserveSuccess();
    void cultureReserveError();
    void cultureReserveServerError();
}
