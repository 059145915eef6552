/*
 * Carries the outcome of a workshop registration: data.talleres holds a code, a date, start and
 * end values, a message and a result flag.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.workshops;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class RegisterWorkshopResponse extends BaseResponse {
    private RegisterWorkshop data;

    public RegisterWorkshop getData() {
        return data;
    }

    public class RegisterWorkshop{
        private ResultData talleres;

        public ResultData getTalleres() {
            return talleres;
        }

        public class ResultData{
            private String codigo;
            private String  fecha;

            private String fechaFin;
            private String fechaInicio;
            private String mensaje;
            /**
             * The flag is a primitive, so isResultado() reads false when it is unset.
             */
            private boolean resultado;

            public boolean isResultado() {
                return resultado;
            }

            public String getCodigo() {
                return codigo;
            }

            /**
             * This getter returns the fechaInicio field, and getHoraFin below likewise returns
             * fechaFin.
             */
            public String getHoraInicio() {
                return fechaInicio;
            }

            public String getHoraFin() {
                return fechaFin;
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
