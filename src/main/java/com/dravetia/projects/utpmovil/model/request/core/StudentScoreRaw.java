/*
 * Score request body with two write-only fields. The same class serves all three score types,
 * which differ only in the type value.
 */
package com.dravetia.projects.utpmovil.model.request.core;

/**
 * Score request body: type is "apunte", "evento" or "material", and id is the student id.
 */
public class StudentScoreRaw {
    private String type;
    private String id;

    public StudentScoreRaw() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }
}
