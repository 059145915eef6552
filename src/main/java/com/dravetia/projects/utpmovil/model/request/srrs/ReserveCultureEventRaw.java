/*
 * Write-only body identifying the event by idEvento and the student by code, document and phone.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

/**
 * Reservation of a place at a cultural event.
 */
public class ReserveCultureEventRaw {
    private int idServicio;
    private String codigoAlumno;
    private String documento;
    private String celular;
    private int idEvento;
    private String usuarioCreacion;

    public ReserveCultureEventRaw() {
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public void setIdEvento(int idEvento) {
        this.idEvento = idEvento;
    }

    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
}
