/*
 * Holds a mutable pair of a Calendar and a String, set by the constructor and changed through
 * setters.
 */
package com.applandeo.materialcalendarview;

import java.util.Calendar;

public class DataAsistencia {
    private Calendar calHdp;
    private String asistencia;

    public DataAsistencia(Calendar cal, String asistencia) {
        // Keeps the caller's Calendar reference itself, so later changes to that object show
        // through getCalHdp.
        this.calHdp = cal;
        this.asistencia = asistencia;
    }

    public Calendar getCalHdp() {
        return calHdp;
    }

    public void setCalHdp(Calendar calHdp) {
        this.calHdp = calHdp;
    }

    public String getAsistencia() {
        return asistencia;
    }

    public void setAsistencia(String asistencia) {
        this.asistencia = asistencia;
    }
}
