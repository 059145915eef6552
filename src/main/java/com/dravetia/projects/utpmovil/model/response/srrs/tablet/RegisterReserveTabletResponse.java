/*
 * Carries the outcome of a tablet reservation: data.creado holds a reservation code, a date, and
 * start and end times with a result flag, and unlike the stadium reservation it has no message
 * field.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.tablet;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class RegisterReserveTabletResponse extends BaseResponse {
    private RegisterReserveTabletData data;

    public RegisterReserveTabletData getData() {
        return data;
    }

    public class RegisterReserveTabletData{
        /**
         * The field has no initializer, so getCreado() returns null until it is assigned.
         */
        private CreadoData creado;

        public CreadoData getCreado() {
            return creado;
        }

        public class CreadoData{
            private String codigo;
            private String fecha;
            private String horaFin;
            private String horaInicio;
            /**
             * The flag is a primitive, so isResultado() reads false when the value is missing.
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
        }
    }
}
