/*
 * Declares four BaseView callbacks; only stadiumCatalogSuccess is typed, taking a
 * StadiumCatalogResponse, while the date-success and both failure callbacks take untyped Objects.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCatalogResponse;
import com.dravetia.projects.utpmovil.view.core.BaseView;

public interface StadiumCatalogView extends BaseView {
    void stadiumCatalogSuccess(StadiumCatalogResponse response);
    void stadiumDateSuccess(Object object);
    void stadiumCatalogError(Object object);
    void stadiumServerError(Object object);
}
