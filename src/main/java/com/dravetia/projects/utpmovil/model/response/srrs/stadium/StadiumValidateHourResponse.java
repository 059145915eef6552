/*
 * Carries the result of checking a stadium hour: data.horarios holds an availability flag, an hour
 * count, a message and the student's given names and surnames, nested three inner classes deep.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.stadium;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class StadiumValidateHourResponse extends BaseResponse {
    private StadiumValidateHourData data;

    public StadiumValidateHourData getData() {
        return data;
    }

    public class StadiumValidateHourData{
        private ValueData horarios;

        public ValueData getHorarios() {
            return horarios;
        }

        public class ValueData{
            private DatosAlumno datosAlumno;
            /**
             * The flag is read through isDisponibilidad(), and as a primitive it defaults to false
             * when absent.
             */
            private boolean disponibilidad;
            /**
             * The count defaults to 0 when never set, so it cannot be told apart from an explicit
             * zero.
             */
            private int horas;
            private String mensaje;

            public boolean isDisponibilidad() {
                return disponibilidad;
            }

            public String getMensaje() {
                return mensaje;
            }

            public int getHoras() {
                return horas;
            }

            public DatosAlumno getDatosAlumno() {
                return datosAlumno;
            }

            /**
             * This class is non-static, so each DatosAlumno belongs to an enclosing ValueData
             * instance.
             */
            public class DatosAlumno{
                private String apellidos;
                private String nombres;

                public String getNombres() {
                    return nombres;
                }

                public String getApellidos() {
                    return apellidos;
                }
            }
        }
    }
}
