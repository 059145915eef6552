/*
 * Mutable grade row with a name, a score, a note value and a remove flag.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;

/**
 * Single grade inside a component; remove marks a row added in the simulator that can be
 * deleted again.
 */
public class NotesEntity implements Serializable {
    private String name;
    private double score;
    /**
     * Has a setter but no getter, so in this class it is only written.
     */
    private double note;
    /**
     * false when never set, so a row is removable only after setRemove(true).
     */
    private boolean remove;

    public NotesEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setNote(double note) {
        this.note = note;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
