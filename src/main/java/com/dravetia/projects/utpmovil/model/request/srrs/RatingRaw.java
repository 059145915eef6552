/*
 * Write-only rating body. The score is an int and defaults to 0 when the setter is never called.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

/**
 * Rating of a finished reservation: valoracion is the score and comentarios free text.
 */
public class RatingRaw {
    private String codigoReserva;
    private int valoracion;
    private String comentarios;

    public RatingRaw() {
    }

    public void setCodigoReserva(String codigoReserva) {
        this.codigoReserva = codigoReserva;
    }

    public void setValoracion(int valoracion) {
        this.valoracion = valoracion;
    }

    public void setComentarios(String comentarios) {
        this.comentarios = comentarios;
    }
}
