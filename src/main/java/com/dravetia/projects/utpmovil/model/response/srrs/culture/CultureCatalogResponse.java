/*
 * Holds the cultural event catalog as a list inside a data wrapper, read through
 * getData().getEventos().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.culture;

import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class CultureCatalogResponse extends BaseResponse {

    private CultureCatalogData data;

    public CultureCatalogData getData() {
        return data;
    }

    public class CultureCatalogData{

        /**
         * This list has no initialiser, so unlike the campus lists it reads null when nothing
         * fills it.
         */
        private List<CultureEventEntity> eventos;

        public List<CultureEventEntity> getEventos() {
            return eventos;
        }
    }
}
