/*
 * Carries a reservation-cancellation reply. Neither data nor anulado has a setter, so callers can
 * only read them, and anulado reads 0 until it is assigned.
 */
package com.dravetia.projects.utpmovil.model.response.srrs;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class DeleteReserveResponse extends BaseResponse {

    private DeleteReserveData data;

    public DeleteReserveData getData() {
        return data;
    }

    public class DeleteReserveData {

        private int anulado;

        public int getAnulado() {
            return anulado;
        }
    }
}
