/*
 * Wraps a list of campus entities under a data object, alongside the BaseResponse fields, and
 * callers read it as getData().getSedes().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.psychologist;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PsychologistCampusResponse extends BaseResponse {
    private SedeData data;

    public SedeData getData() {
        return data;
    }

    public class SedeData {
        /**
         * This list starts empty, so getSedes() returns a list rather than null unless the field
         * is replaced.
         */
        private List<CampusSrrsEntity> sedes=new ArrayList<CampusSrrsEntity>();

        public List<CampusSrrsEntity> getSedes() {
            return sedes;
        }

    }
}
