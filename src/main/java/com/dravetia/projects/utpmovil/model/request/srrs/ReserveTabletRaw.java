/*
 * Request body for a tablet reservation: sede, service and biblioteca ids, the student's code,
 * document and phone, an hour count and the creating user. It extends BaseRequest and has plain
 * getters and setters that store values unchecked. Until they are set, the ints read 0 and the
 * strings read null.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

import com.dravetia.projects.utpmovil.request.ws.srrs.BaseRequest;

public class ReserveTabletRaw extends BaseRequest {
    private int idSede;
    private int idServicio;
    private int idBiblioteca;
    private String codigoAlumno;
    private String documento;
    private String celular;
    private int horas;
    private String usuarioCreacion;

    public ReserveTabletRaw() {
    }

    public int getIdBiblioteca() {
        return idBiblioteca;
    }

    /**
     * The parameter is spelled idbiblioteca, but its value is stored in idBiblioteca, the field
     * that getIdBiblioteca returns.
     */
    public void setIdBiblioteca(int idbiblioteca) {
        this.idBiblioteca = idbiblioteca;
    }

    public int getIdSede() {
        return idSede;
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
    }

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public String getCodigoAlumno() {
        return codigoAlumno;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }

    public String getDocumento() {
        return documento;
    }

    public void setDocumento(String documento) {
        this.documento = documento;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public int getHoras() {
        return horas;
    }

    public void setHoras(int horas) {
        this.horas = horas;
    }

    public String getUsuarioCreacion() {
        return usuarioCreacion;
    }

    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }
}
