/*
 * Adds four private fields to EmployeeEntity; the class itself declares no methods that read or
 * write them.
 */
package com.dravetia.projects.utpmovil.model.entity.srrs;

public class PsychologistEntity extends EmployeeEntity{
    private int idPsicologo;
    private String nombreSede;
    private String nombreCampus;
    private String horariosAusencia;
}
