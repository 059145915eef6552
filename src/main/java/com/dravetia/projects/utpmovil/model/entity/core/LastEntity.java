/*
 * Holds a single date text, with a getter and no setter.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Last update stamp of a material; only its date text is read.
 */
public class LastEntity {
    private String date;

    public LastEntity() {
    }

    public String getDate() {
        return date;
    }
}
