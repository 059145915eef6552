/*
 * Holds a schedule, its text form, the student's code and the sede and polideportivo ids for a
 * stadium hours check. The fields are set only through setters and are never read back here.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

public class ValidateHoursStadiumRaw {
    private String horario;
    private String horarioText;
    private String codigoAlumno;
    private int idSede;
    private int idPolideportivo;

    public ValidateHoursStadiumRaw() {
    }

    /**
     * The parameter is named idsede, but its value lands in idSede.
     */
    public void setIdSede(int idsede) {
        this.idSede = idsede;
    }

    public void setIdPolideportivo(int idPolideportivo) {
        this.idPolideportivo = idPolideportivo;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public void setHorarioText(String horarioText) {
        this.horarioText = horarioText;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }
}
