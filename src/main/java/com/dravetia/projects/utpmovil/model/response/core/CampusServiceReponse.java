/*
 * Response wrapping a CampusServiceData that holds a list of CampusServiceEntity. Both the data
 * field and the inner list start as null, and their setters replace them whole without copying.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.CampusServiceEntity;

import java.util.List;

public class CampusServiceReponse extends BaseResponse {
    private CampusServiceData data;

    public CampusServiceData getData() {
        return data;
    }

    public void setData(CampusServiceData data) {
        this.data = data;
    }

    public class CampusServiceData {
        private List<CampusServiceEntity> campusService;

        public List<CampusServiceEntity> getCampusService() {
            return campusService;
        }

        public void setCampusService(List<CampusServiceEntity> campusService) {
            this.campusService = campusService;
        }
    }

}
