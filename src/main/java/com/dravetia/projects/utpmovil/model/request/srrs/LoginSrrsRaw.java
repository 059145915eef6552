/*
 * Holds the bookings login user, password and system name.
 */
package com.dravetia.projects.utpmovil.model.request.srrs;

/**
 * Bookings login body; it has setters only, so its fields are read by the serializer alone.
 */
public class LoginSrrsRaw {
    private String usuario;
    private String contrasena;
    private String sistema;

    public LoginSrrsRaw() {
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public void setSistema(String sistema) {
        this.sistema = sistema;
    }
}
