/*
 * Response whose data holds a list of CampusEntity. getData returns null until data is set, and
 * the inner list stays null until setCampus is called.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.CampusEntity;

import java.util.List;

public class CampusResponse extends BaseResponse {

    private CampusData data;

    /**
     * Non-static inner class, so each CampusData is tied to a CampusResponse instance.
     */
    public class CampusData {
        private List<CampusEntity> campus;

        public List<CampusEntity> getCampus() {
            return campus;
        }

        public void setCampus(List<CampusEntity> campus) {
            this.campus = campus;
        }
    }

    public CampusData getData() {
        return data;
    }

    public void setData(CampusData data) {
        this.data = data;
    }
}
