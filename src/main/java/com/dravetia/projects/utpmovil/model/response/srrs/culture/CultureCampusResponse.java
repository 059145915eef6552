/*
 * Holds the campus list for cultural events inside a data wrapper. Callers read
 * getData().getCampus(); data may be null, but a constructed wrapper always holds a list.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.culture;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CultureCampusResponse extends BaseResponse {

    private CultureCampusData data;

    public CultureCampusData getData() {
        return data;
    }

    public class CultureCampusData{

        /**
         * Starting with an empty list means getCampus() gives an empty list rather than null while
         * nothing has replaced it.
         */
        private List<CampusSrrsEntity> campus = new ArrayList<>();

        public List<CampusSrrsEntity> getCampus() {
            return campus;
        }
    }

}
