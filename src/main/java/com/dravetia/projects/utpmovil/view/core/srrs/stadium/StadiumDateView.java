/*
 * Declares three BaseView callbacks; stadiumDateSuccess matches the signature in
 * StadiumCatalogView, so one implementer satisfies both.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.stadium;

import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface StadiumDateView extends BaseView {
    void stadiumDateSuccess(Object object);
    void stadiumDateError(Object object);
    void stadiumDateServerError(Object object);
}
