/*
 * Wraps a campus list under a data object, alongside the BaseResponse fields, and unlike its
 * siblings it has setters at both levels, so it can be built and filled in code.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.tablet;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class TabletInCampusResponse extends BaseResponse {
    private TabletInCampusData data;

    public TabletInCampusData getData() {
        return data;
    }

    public void setData(TabletInCampusData data) {
        this.data = data;
    }

    public class TabletInCampusData{
        /**
         * The field has no initializer, so getSedes() returns null until setSedes or another
         * assignment runs.
         */
        private List<CampusSrrsEntity> sedes;

        public List<CampusSrrsEntity> getSedes() {
            return sedes;
        }

        public void setSedes(List<CampusSrrsEntity> sedes) {
            this.sedes = sedes;
        }
    }
}
