/*
 * A single calendar event in request form, used for create, update and delete alike. id and
 * studentId can only be set, while the event fields have getters and setters so a screen can fill
 * a form from them and read the edits back. Being Serializable, every field, including id and
 * studentId, travels with the object when it is put into an Intent. toString lists all seven
 * fields for logging.
 */
package com.dravetia.projects.utpmovil.model.request.core;

import java.io.Serializable;

/**
 * Body for creating, updating and deleting a calendar event of the student. Serializable so the
 * edited values can travel back in an Intent. houtEnd keeps its spelling, which is also its JSON
 * name.
 */
public class NotificationRaw implements Serializable {
    private String id;
    private String studentId;
    private String title;
    private String description;
    private String date;
    private String hourStart;
    /**
     * The misspelled field name is kept in the getter and setter too, getHoutEnd and setHoutEnd,
     * so renaming one alone breaks callers.
     */
    private String houtEnd;

    public NotificationRaw() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHourStart() {
        return hourStart;
    }

    public void setHourStart(String hourStart) {
        this.hourStart = hourStart;
    }

    public String getHoutEnd() {
        return houtEnd;
    }

    public void setHoutEnd(String houtEnd) {
        this.houtEnd = houtEnd;
    }

    @Override
    public String toString() {
        // Prints null fields as the text 'null' in quotes, so an unset id shows up as id='null'.
        return "NotificationRaw{" +
                "id='" + id + '\'' +
                ", studentId='" + studentId + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", date='" + date + '\'' +
                ", hourStart='" + hourStart + '\'' +
                ", houtEnd='" + houtEnd + '\'' +
                '}';
    }
}
