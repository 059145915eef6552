/*
 * Read-only holder for one free slot: start and end hour as text, plus its hour count. The shown
 * code never assigns these fields, so an unfilled instance reads null, null and 0.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

/**
 * Free time range of a room or sports field; horaHabiles is the number of hours it spans.
 */
public class HoursAvailableEntity {
    private String horaInicio;
    private String horaFin;
    private int horaHabiles;

    public HoursAvailableEntity() {
    }

    public String getHoraInicio() {
        return horaInicio;
    }

    public String getHoraFin() {
        return horaFin;
    }

    public int getHoraHabiles() {
        return horaHabiles;
    }
}
