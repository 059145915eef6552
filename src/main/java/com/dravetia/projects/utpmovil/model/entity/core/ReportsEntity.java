/*
 * Holds one category name with a getter and a setter; serializing it writes that single field.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;

/**
 * Report category shown in the reports screen; Serializable so it can go into a Bundle.
 */
public class ReportsEntity implements Serializable {
    private String name;

    public ReportsEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
