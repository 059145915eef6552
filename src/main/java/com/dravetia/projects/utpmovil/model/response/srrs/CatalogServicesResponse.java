/*
 * Holds a service-catalog reply: the inherited base fields plus a nested data object that wraps a
 * list of catalog entries. Callers read getData(), then getCatalogServices(). Either step can
 * return null, because nothing here gives the fields a starting value.
 */
package com.dravetia.projects.utpmovil.model.response.srrs;

import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class CatalogServicesResponse extends BaseResponse {

    private CatalogServicesData data;

    public CatalogServicesData getData() {
        return data;
    }

    public void setData(CatalogServicesData data) {
        this.data = data;
    }

    public class CatalogServicesData {

        private List<CatalogServicesEntity> servicios;

        /**
         * The accessor name differs from the field name, so code keyed on fields sees servicios
         * while code keyed on accessors sees catalogServices.
         */
        public List<CatalogServicesEntity> getCatalogServices() {
            return servicios;
        }

        public void setCatalogServices(List<CatalogServicesEntity> catalogServices) {
            this.servicios = catalogServices;
        }
    }
}
