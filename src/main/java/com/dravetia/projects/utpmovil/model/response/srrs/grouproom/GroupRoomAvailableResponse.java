/*
 * Holds the group rooms available for booking inside a data wrapper, read through
 * getData().getSalas().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.entity.srrs.GroupRoomEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomAvailableResponse extends BaseResponse {

    private GroupRoomAvailableData data;

    public GroupRoomAvailableData getData() {
        return data;
    }

    public class GroupRoomAvailableData{

        /**
         * The list starts empty, so a reply with no rooms reads as an empty list instead of null.
         */
        private List<GroupRoomEntity> salas = new ArrayList<>();

        public List<GroupRoomEntity> getSalas() {
            return salas;
        }
    }
}
