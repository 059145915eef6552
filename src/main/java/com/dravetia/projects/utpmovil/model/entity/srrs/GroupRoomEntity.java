/*
 * Read-only view of one group room, with its id, name, maximum and minimum capacity, and screen
 * kind. There are no setters and no constructor arguments, so the shown code never assigns these
 * fields. The ints stay 0 and the strings null until something fills them.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

/**
 * Group room of a library, with its capacity range and the kind of screen it has.
 */
public class GroupRoomEntity {
    private int idSala;
    private String nombre;
    private int capacidad;
    private int capacidadMinima;
    private String pantalla;

    public GroupRoomEntity() {
    }

    public int getIdSala() {
        return idSala;
    }

    public String getNombre() {
        return nombre;
    }

    public int getCapacidad() {
        return capacidad;
    }

    public int getCapacidadMinima() {
        return capacidadMinima;
    }

    public String getPantalla() {
        return pantalla;
    }
}
