/*
 * Holds the hours available for a group room as a list of entries, read through
 * getData().getHorarios().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.entity.srrs.HoursAvailableEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class GroupRoomHoursAvailableResponse extends BaseResponse {

    private GroupRoomHoursAvailable data;

    public GroupRoomHoursAvailable getData() {
        return data;
    }

    public class GroupRoomHoursAvailable{

        /**
         * The field is package-private and has no initialiser, so it reads null until filled, and
         * classes in this package can write it directly.
         */
        List<HoursAvailableEntity> horarios;

        public List<HoursAvailableEntity> getHorarios() {
            return horarios;
        }
    }
}
