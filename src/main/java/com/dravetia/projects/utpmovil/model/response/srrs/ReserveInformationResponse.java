/*
 * Carries a single reservation record inside a data wrapper. Callers reach it through
 * getData().getReserva(), and each step may be null because neither field is initialised or set
 * here.
 */
package com.dravetia.projects.utpmovil.model.response.srrs;

import com.dravetia.projects.utpmovil.model.entity.srrs.ReserveEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class ReserveInformationResponse extends BaseResponse {

    private ReserveInformationData data;

    public ReserveInformationData getData() {
        return data;
    }

    public class ReserveInformationData {

        private ReserveEntity reserva;

        public ReserveEntity getReserva() {
            return reserva;
        }
    }
}
