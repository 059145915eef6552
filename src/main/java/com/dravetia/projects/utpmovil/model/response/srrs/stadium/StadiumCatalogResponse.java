/*
 * Wraps the list of stadium entities under a data object, alongside the BaseResponse fields, and
 * callers read it as getData().getPolideportivos().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.stadium;

import com.dravetia.projects.utpmovil.model.entity.srrs.StadiumEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StadiumCatalogResponse extends BaseResponse {
    private StadiumCatalogData data;

    public StadiumCatalogData getData() {
        return data;
    }

    public class StadiumCatalogData{
        /**
         * This list starts as an empty ArrayList, so callers can iterate it without a null check
         * unless the field is replaced.
         */
        private List<StadiumEntity> polideportivos=new ArrayList<StadiumEntity>();

        public List<StadiumEntity> getPolideportivos() {
            return polideportivos;
        }
    }
}
