/*
 * Holds a reservation code and a user name for a delete request. Values go in only through the
 * setters, and the class itself never reads them back.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

public class DeleteReserveRaw {

    private String codigoReserva;
    private String usuario;

    public DeleteReserveRaw() {
    }

    public void setCodigoReserva(String codigoReserva) {
        this.codigoReserva = codigoReserva;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }
}
