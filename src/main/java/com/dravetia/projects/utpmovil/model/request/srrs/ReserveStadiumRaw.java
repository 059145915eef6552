/*
 * Request body for a stadium reservation: polideportivo, sede and service ids, the student's code,
 * document and phone, the sport type, an hour count, the creating user, a date, start and end
 * times, and a list of PersonSrrsEntity participants. Every field has a plain getter and setter
 * with no checks, so a zero id or a null string passes through unchanged. It extends BaseRequest,
 * so anything that base defines is sent along with these fields.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

import com.dravetia.projects.utpmovil.model.entity.srrs.PersonSrrsEntity;
import com.dravetia.projects.utpmovil.request.ws.srrs.BaseRequest;

import java.util.List;

public class ReserveStadiumRaw extends BaseRequest {
    private int idPolideportivo;
    private int idSede;
    private int idServicio;
    private String codigoAlumno;
    private String documento;
    private String celular;
    private String tipoDeporte;
    /**
     * horas is a plain int with no link to horaInicio and horaFin. Nothing here keeps them
     * consistent, so 2 hours with a 10:00 to 11:00 range is stored as given.
     */
    private int horas;
    private String usuarioCreacion;
    /**
     * The field is named fechaText, but its accessors are getFecha and setFecha, so callers use
     * fecha while the stored name stays fechaText.
     */
    private String fechaText;
    private String horaInicio;
    private String horaFin;
    private List<PersonSrrsEntity> personas;

    public ReserveStadiumRaw() {
    }

    public int getIdPolideportivo() {
        return idPolideportivo;
    }

    public void setIdPolideportivo(int idPolideportivo) {
        this.idPolideportivo = idPolideportivo;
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

    public String getTipoDeporte() {
        return tipoDeporte;
    }

    public void setTipoDeporte(String tipoDeporte) {
        this.tipoDeporte = tipoDeporte;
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

    public String getFecha() {
        return fechaText;
    }

    public void setFecha(String fechaText) {
        this.fechaText = fechaText;
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public void setHoraInicio(String horaInicio) {
        this.horaInicio = horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public void setHoraFin(String horaFin) {
        this.horaFin = horaFin;
    }

    public List<PersonSrrsEntity> getPersonas() {
        return personas;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this request; a null list stays null.
     */
    public void setPersonas(List<PersonSrrsEntity> personas) {
        this.personas = personas;
    }
}
