/*
 * Wraps a list of hour entities under a data object, alongside the BaseResponse fields, and
 * callers read it as getData().getHoras().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.stadium;

import com.dravetia.projects.utpmovil.model.entity.srrs.HoursAvailableEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class StadiumHoursAvailableResponse extends BaseResponse {
    private StadiumHoursAvailable data;

    public StadiumHoursAvailable getData() {
        return data;
    }

    public class StadiumHoursAvailable{
        /**
         * The field is package-private and has no initializer, so getHoras() returns null until it
         * is assigned.
         */
        List<HoursAvailableEntity> horas;

        public List<HoursAvailableEntity> getHoras() {
            return horas;
        }
    }
}
