/*
 * Holds the list of finance campuses (sedes) inside a data wrapper, read through
 * getData().getSedes().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.finance;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FinanceCampusResponse extends BaseResponse {

    private SedeData data;

    public SedeData getData() {
        return data;
    }

    public class SedeData{
        /**
         * The empty-list start means getSedes() returns an empty list rather than null until the
         * field is replaced.
         */
        private List<CampusSrrsEntity> sedes = new ArrayList<>();

        public List<CampusSrrsEntity> getSedes() {
            return sedes;
        }
    }
}
