/*
 * Holds the result of booking a group room. The path getData().getSalas() leads to a success flag,
 * a booking code, start and end times, a date and a message. Every value is kept as received, and
 * neither wrapper level has a starting value or a setter.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class RegisterReserveGroupRoomResponse extends BaseResponse {

    private RegisterReserveGroupRoom data;

    public RegisterReserveGroupRoom getData() {
        return data;
    }

    public class RegisterReserveGroupRoom {

        /**
         * Despite its plural name, this holds one result object, not a list.
         */
        private ResultData salas;

        public ResultData getSalas() {
            return salas;
        }

        public class ResultData {

            /**
             * A primitive boolean, so when the value is absent it reads false and looks the same
             * as a failed booking.
             */
            private boolean resultado;
            private String codigo;
            /**
             * The start and end times are separate strings; nothing here parses them or checks
             * that the end comes after the start.
             */
            private String horaInicio;
            private String horaFin;
            private String fecha;
            private String mensaje;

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
