/*
 * Plain holder tying a course id and name to one colour, with a no-argument constructor, a full
 * constructor, and setters for every field.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Colour chosen for a course, kept in the preferences as part of a JSON list; id is the
 * course id and color an ARGB value.
 */
public class CourseColorEntity {
    private String id;
    private String name;
    /**
     * Alpha sits in the top byte, so a fully opaque colour is a negative int.
     */
    private int color;

    public CourseColorEntity() {
    }

    public CourseColorEntity(String id, String name, int color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
