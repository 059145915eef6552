/*
 * Declares three callbacks on BaseView, each receiving an untyped Object that implementers must
 * cast themselves.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.culture;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface CultureEventRatingView extends BaseView{
    void cultureEventRatingSuccess(Object object);
    void cultureEventRatingError(Object object);
    void cultureEventRatingServerError(Object object);
}
