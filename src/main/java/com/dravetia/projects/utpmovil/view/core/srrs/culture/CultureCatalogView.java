/*
 * Declares three callbacks on BaseView; only the success one is typed, receiving a list of
 * CultureEventEntity, while both failure callbacks take an untyped Object.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.culture;

import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.view.core.BaseView;

import java.util.ArrayList;

public interface CultureCatalogView extends BaseView{
    void cultureCatalogSuccess(ArrayList<CultureEventEntity>catalog);
    void cultureCatalogError(Object object);
    void cultureCatalogServerError(Object object);
}
