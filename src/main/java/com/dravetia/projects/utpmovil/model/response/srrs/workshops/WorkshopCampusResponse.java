/*
 * Wraps a workshop campus list under a data object that starts empty; the class extends nothing,
 * so it carries none of the BaseResponse members.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.workshops;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkshopCampusResponse {
    private WorkshopsCampusData data;

    public WorkshopsCampusData getData() {
        return data;
    }

    public class WorkshopsCampusData{
        private List<CampusSrrsEntity> campus=new ArrayList<CampusSrrsEntity>();

        public List<CampusSrrsEntity> getCampus() {
            return campus;
        }
    }
}
