/*
 * Read-only holder of a service's description and icon URL; with only getters, nothing in this
 * class sets them.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Service offered at a campus; icono is the URL of its image.
 */
public class CampusServiceEntity {
    private String description;
    private String icono;

    public CampusServiceEntity() {
    }

    public String getDescription() {
        return description;
    }

    public String getIcono() {
        return icono;
    }
}
