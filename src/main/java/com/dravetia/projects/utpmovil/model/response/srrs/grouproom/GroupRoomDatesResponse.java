/*
 * Holds the bookable dates for group rooms as a list of strings, read through
 * getData().getFechas().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomDatesResponse extends BaseResponse {

    private GroupRoomDates data;

    public GroupRoomDates getData() {
        return data;
    }

    public class GroupRoomDates{

        /**
         * Dates stay as unparsed strings; the list starts empty, so an empty reply reads as no
         * dates rather than null.
         */
        private List<String> fechas = new ArrayList<>();

        public List<String> getFechas() {
            return fechas;
        }
    }
}
