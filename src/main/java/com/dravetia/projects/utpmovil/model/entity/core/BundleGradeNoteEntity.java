/*
 * Serializable wrapper around a list of note components, so the whole list can travel as one
 * object. The list stays null until setData is called.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;
import java.util.List;

public class BundleGradeNoteEntity implements Serializable {

    private List<NoteComponentEntity> data;

    public List<NoteComponentEntity> getData() {
        return data;
    }

    public void setData(List<NoteComponentEntity> data) {
        this.data = data;
    }
}
