/*
 * Write-only request describing which group room to query: service, campus, library and room ids,
 * plus the student code.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

/**
 * Request for the free hours of a group room on the day given in horario.
 */
public class HoursAvailableRaw {
    private int idServicio;
    private int idSede;
    private int idBiblioteca;
    private int idSala;
    /**
     * Carries the day as text; its format is whatever the caller sets, and this class does not
     * check it.
     */
    private String horario;
    /**
     * Left null if never set, as with every unset string field here.
     */
    private String codigoAlumno;

    public HoursAvailableRaw() {
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
    }

    public void setIdBiblioteca(int idBiblioteca) {
        this.idBiblioteca = idBiblioteca;
    }

    public void setIdSala(int idSala) {
        this.idSala = idSala;
    }

    public void setHorario(String horario) {
        this.horario = horario;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }
}
