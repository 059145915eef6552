/*
 * Wraps the workshop list under a data object and does not extend BaseResponse; talleres has no
 * initializer, so getTalleres() returns null until it is assigned.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.workshops;

import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;

import java.util.List;

public class WorkshopCatalogResponse {
    private WorkshopsCatalogData data;

    public WorkshopsCatalogData getData() {
        return data;
    }

    public class WorkshopsCatalogData{
        private List<WorkshopEntity> talleres;

        public List<WorkshopEntity> getTalleres() {
            return talleres;
        }
    }
}
