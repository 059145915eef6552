/*
 * Holds the campuses that have group rooms, inside a data wrapper. Unlike most of its neighbours,
 * both levels have setters, so callers can build or replace the contents themselves; both fields
 * start as null.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class GroupRoomInCampusResponse extends BaseResponse {

    private GroupRoomInCampusData data;

    public GroupRoomInCampusData getData() {
        return data;
    }

    /**
     * Replacing data swaps the whole wrapper, so any list read earlier from the old wrapper is no
     * longer reachable through this object.
     */
    public void setData(GroupRoomInCampusData data) {
        this.data = data;
    }

    public class GroupRoomInCampusData {

        private List<CampusSrrsEntity> sedes;

        public List<CampusSrrsEntity> getSedes() {
            return sedes;
        }

        /**
         * Stores the given list reference as is; passing null leaves getSedes() returning null.
         */
        public void setSedes(List<CampusSrrsEntity> sedes) {
            this.sedes = sedes;
        }
    }
}
