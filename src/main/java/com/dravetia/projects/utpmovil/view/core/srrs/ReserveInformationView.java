/*
 * Declares three callbacks on BaseView, each receiving an untyped Object that an implementer must
 * provide handling for.
 */
package com.dravetia.projects.utpmovil.view.core.srrs;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface ReserveInformationView extends BaseView{
    void reserverInformationSuccess(Object object);
    void reserverInformationError(Object object);
    void reserverInformationServerError(Object object);
}
