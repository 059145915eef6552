/*
 * Holds the answer to a group-room hour check, three levels deep: getData().getSalas() gives
 * availability, a message and an hour count, and getDatosAlumno() adds the student's first and
 * last names. Each nested class is a non-static inner class, so each level exists only together
 * with its enclosing instance. Any level may be null, so callers must check each step before going
 * deeper.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.grouproom;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class GroupRoomValidateHourResponse extends BaseResponse {

    private GroupRoomValidateHourData data;

    public GroupRoomValidateHourData getData() {
        return data;
    }

    public class GroupRoomValidateHourData {

        private ValueData salas;

        public ValueData getSalas() {
            return salas;
        }

        /**
         * ValueData is nested inside GroupRoomValidateHourData, so code outside must refer to it
         * as GroupRoomValidateHourData.ValueData.
         */
        public class ValueData {

            /**
             * disponibilidad and horas are primitives, so an absent value reads as false or 0,
             * which a caller cannot tell apart from a real "not available" or zero hours.
             */
            private boolean disponibilidad;
            private String mensaje;
            private int horas;
            /**
             * This is null when no student data came back, so calls to getNombres() through it
             * must check for null first.
             */
            private DatosAlumno datosAlumno;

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

            public class DatosAlumno {

                private String nombres;
                private String apellidos;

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
