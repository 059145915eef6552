/*
 * Holds an int newPoints and a student_badge_image string as a Serializable pair with plain
 * getters and setters; nothing is derived or validated, and newPoints starts at 0.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;

public class StudentScoreEntity implements Serializable {
    private int newPoints;
    private String student_badge_image;

    public int getNewPoints() {
        return newPoints;
    }

    public void setNewPoints(int newPoints) {
        this.newPoints = newPoints;
    }

    public String getStudent_badge_image() {
        return student_badge_image;
    }

    public void setStudent_badge_image(String student_badge_image) {
        this.student_badge_image = student_badge_image;
    }
}
