/*
 * Declares the callbacks a workshop catalog screen receives: an error, a server error, or a
 * successful load carrying the list of workshops.
 */
package com.dravetia.projects.utpmovil.view.core.srrs.workshop;

import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.view.core.BaseView;

import java.util.ArrayList;

public interface WorkshopCatalogView  extends BaseView {
    void workshopCatalogError(Object data);
    void workshopCatalogSucces(ArrayList<WorkshopEntity> workshop);
    void workshopCatalogServerError(Object data);
}
