/*
 * Serializable holder for one grade color string, which stays null until setGradeColor is called.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;

public class ColorSelectorEntity implements Serializable {

    private String gradeColor;

    public String getGradeColor() {
        return gradeColor;
    }

    public void setGradeColor(String gradeColor) {
        this.gradeColor = gradeColor;
    }
}
