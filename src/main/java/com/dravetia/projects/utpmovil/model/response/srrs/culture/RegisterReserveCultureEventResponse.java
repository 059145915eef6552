/*
 * Holds the result of booking a cultural event. The path is getData().getCreado(), which gives a
 * success flag, a booking code, a start time, a date and a message, all as received. Neither data
 * nor creado is initialised, so both may be null, and no setters exist for callers.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.culture;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class RegisterReserveCultureEventResponse extends BaseResponse {

    private DataResponse data;

    public DataResponse getData() {
        return data;
    }

    public class DataResponse{

        private RegisterReserveCultureEvent creado;

        public RegisterReserveCultureEvent getCreado() {
            return creado;
        }
    }

    /**
     * This class is declared directly in the outer class, not inside DataResponse, so creating one
     * needs only an outer instance.
     */
    public class RegisterReserveCultureEvent{

        /**
         * The wrapper Boolean can be null when absent, so unboxing it straight into a boolean
         * would throw NullPointerException.
         */
        private Boolean resultado;
        private String codigo;
        private String horaInicio;
        private String fecha;
        private String mensaje;

        public Boolean getResultado() {
            return resultado;
        }

        public String getCodigo() {
            return codigo;
        }

        public String getHoraInicio() {
            return horaInicio;
        }

        public String getFecha() {
            return fecha;
        }

        public String getMensaje() {
            return mensaje;
        }
    }

}
