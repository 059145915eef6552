/*
 * Write-only body for joining one group of one workshop, identified by idTaller and idGrupo. It
 * also carries the student's code, document, phone and the creating user.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

/**
 * Enrolment in a workshop group; unlike the other bookings bodies, idServicio and idSede are
 * strings here.
 */
public class RegisterWorkshopRaw {
    private String idServicio;
    private String idSede;
    private String codigoAlumno;
    private String documento;
    private String celular;
    private String usuarioCreacion;
    /**
     * idTaller and idGrupo stay ints while the service and campus ids above are strings, so
     * callers convert those two to text before setting them.
     */
    private int idTaller;
    private int idGrupo;

    public RegisterWorkshopRaw() {
    }

    public void setIdServicio(String idServicio) {
        this.idServicio = idServicio;
    }

    public void setIdSede(String idSede) {
        this.idSede = idSede;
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

    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    public void setIdTaller(int idTaller) {
        this.idTaller = idTaller;
    }

    public void setIdGrupo(int idGrupo) {
        this.idGrupo = idGrupo;
    }
}
