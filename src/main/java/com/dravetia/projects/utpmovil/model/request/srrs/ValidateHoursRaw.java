/*
 * Query values for validating hours: sede and service ids, the student's code and a date string.
 * Unlike ValidateHoursStadiumRaw it has getters, and it does not extend BaseRequest.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

public class ValidateHoursRaw {
    private int idSede;
    private int idServicio;
    private String codigoAlumno;
    /**
     * fecha is kept as a raw string with no parsing or format check, so it holds whatever format
     * the caller passes.
     */
    private String fecha;

    public ValidateHoursRaw() {
    }

    public int getIdServicio() {
        return idServicio;
    }

    public void setIdServicio(int idServicio) {
        this.idServicio = idServicio;
    }

    public int getIdSede() {
        return idSede;
    }

    public void setIdSede(int idSede) {
        this.idSede = idSede;
    }

    public String getCodigoAlumno() {
        return codigoAlumno;
    }

    public void setCodigoAlumno(String codigoAlumno) {
        this.codigoAlumno = codigoAlumno;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
