/*
 * Carries idSede, idpolideportivo, a schedule and its text form, and a student code for an
 * hours-availability query. It is filled only through setters and has no getters.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

public class HoursAvailableStadiumRaw {
    private int idSede;
    private int idpolideportivo;
    /**
     * horario and horarioText are separate fields, so each must be set on its own; setting one
     * leaves the other at null.
     */
    private String horario;
    private String horarioText;
    private String codigoAlumno;

    public HoursAvailableStadiumRaw() {
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
    }

    public void setIdpolideportivo(int idpolideportivo) {
        this.idpolideportivo = idpolideportivo;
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
