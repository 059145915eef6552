/*
 * Holds just a title that can be set; the class offers no getter for it.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Title of one consultation entry in the services list; built locally, never received.
 */
public class ConsultEntity {
    private String title;

    public ConsultEntity() {
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
