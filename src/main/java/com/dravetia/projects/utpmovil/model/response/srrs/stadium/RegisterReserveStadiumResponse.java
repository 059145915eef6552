/*
 * Carries the outcome of a stadium reservation: data holds salas, whose ResultData exposes a
 * reservation code, a date, start and end times, a message and a result flag.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class RegisterReserveStadiumResponse extends BaseResponse{
    private RegisterReserveStadium data;

    public RegisterReserveStadium getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * RegisterReserveStadiumResponse, and ResultData in turn belongs to an enclosing
     * RegisterReserveStadium.
     */
    public class RegisterReserveStadium{
        private ResultData salas;

        public ResultData getSalas() {
            return salas;
        }

        public class ResultData{
            private String codigo;
            private String fecha;
            private String horaFin;
            private String horaInicio;
            private String mensaje;
            /**
             * The flag is read through isResultado(), and as a primitive it reads false when it
             * was never set.
             */
            private boolean resultado;

            public boolean isResultado() {
                return resultado;
            }

            public String getCodigo() {
                return codigo;
            }

            public String getHoraInicio() {
                return horaInicio;
            }

            public String getHoraFin() {
                return horaFin;
            }

            public String getFecha() {
                return fecha;
            }

            public String getMensaje() {
                return mensaje;
            }
        }
    }
}
