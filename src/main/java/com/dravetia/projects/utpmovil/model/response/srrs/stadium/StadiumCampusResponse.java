/*
 * Wraps the list of stadium campuses under a data object, alongside the BaseResponse fields, and
 * callers read it as getData().getCampus().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.stadium;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StadiumCampusResponse extends BaseResponse {
    private StadiumCampusData data;

    public StadiumCampusData getData() {
        return data;
    }

    public class StadiumCampusData{
        /**
         * This list is initialized empty, so getCampus() yields a list rather than null while the
         * field is unassigned.
         */
        private List<CampusSrrsEntity> campus=new ArrayList<CampusSrrsEntity>();

        public List<CampusSrrsEntity> getCampus() {
            return campus;
        }
    }
}
