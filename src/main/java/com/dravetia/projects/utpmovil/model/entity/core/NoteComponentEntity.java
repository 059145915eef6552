/*
 * Read-only view of one grade component together with the grades inside it; NotesEntity is
 * Serializable too, so the component can be serialized along with its list.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;
import java.util.List;

/**
 * Grade component of a course, such as a group of practices. weight is its share of the final
 * score, evaluation_count the number of grades expected and score stays null until graded.
 * Serializable because BundleGradeNoteEntity carries a list of them.
 */
public class NoteComponentEntity implements Serializable {
    private String component_description;
    private String type_name;
    private int evaluation_count;
    /**
     * Boxed Double, so an ungraded component keeps null; unboxing it then throws
     * NullPointerException.
     */
    private Double score;
    /**
     * Primitive, so 0.0 when never set.
     */
    private double weight;
    private boolean flagactive;
    /**
     * Null when never set; the getter returns this list object itself.
     */
    private List<NotesEntity> student_grades;

    public NoteComponentEntity() {
    }

    public String getComponent_description() {
        return component_description;
    }

    public String getType_name() {
        return type_name;
    }

    public int getEvaluation_count() {
        return evaluation_count;
    }

    public Double getScore() {
        return score;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isFlagactive() {
        return flagactive;
    }

    public List<NotesEntity> getStudent_grades() {
        return student_grades;
    }
}
