/*
 * Write-only request for one group room booking. It names library, room, campus and service by id,
 * the student by code and document, and the slot by date, start and end hour plus an hour count.
 * Fields inherited from BaseRequest are sent along with these.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.request.ws.srrs.BaseRequest;

import java.util.List;

/**
 * Group room reservation; it extends BaseRequest like the tablet and stadium reservations, and
 * personas lists the companions.
 */
public class ReserveGroupRoomRaw extends BaseRequest {
    private int idBiblioteca;
    private int idSalaGrupal;
    private int idSede;
    private int idServicio;
    private String codigoAlumno;
    private String documento;
    /**
     * horas is set separately from horaInicio and horaFin, and this class does not check that the
     * three agree.
     */
    private int horas;
    private String usuarioCreacion;
    private String fecha;
    private String horaInicio;
    private String horaFin;
    private String celular;
    /**
     * The list is stored as given, not copied, so later changes to the caller's list are seen
     * here. Each PersonSrrsEntity fills documento, nombres and apellidos through its setters.
     */
    private List<PersonSrrsEntity> personas;

    public ReserveGroupRoomRaw() {
    }

    public void setIdBiblioteca(int idBiblioteca) {
        this.idBiblioteca = idBiblioteca;
    }

    public void setIdSalaGrupal(int idSalaGrupal) {
        this.idSalaGrupal = idSalaGrupal;
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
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

    public void setHoras(int horas) {
        this.horas = horas;
    }

    public void setUsuarioCreacion(String usuarioCreacion) {
        this.usuarioCreacion = usuarioCreacion;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public void setPersonas(List<PersonSrrsEntity> personas) {
        this.personas = personas;
    }
}
