/*
 * Wraps a list of date strings under a data object, alongside the BaseResponse fields, and the
 * dates stay as plain, unparsed strings.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StadiumDateResponse extends BaseResponse{
    private StadiumDateData data;

    public StadiumDateData getData() {
        return data;
    }

    public class StadiumDateData{
        /**
         * This list is initialized empty, so getFechas() returns a list rather than null until the
         * field is replaced.
         */
        private List<String> fechas=new ArrayList<String>();

        public List<String> getFechas() {
            return fechas;
        }
    }

}
