/*
 * Plain holder for one account message: an id, the date as text, a description, an active flag and
 * the last-update text, each with a getter and setter.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

public class MessageEntity {

    private int id;
    private String date_message;
    private String description;
    private boolean flagactive;
    /**
     * Kept as text here, while NotificationCourseEntity stores its lastupdate as an int.
     */
    private String lastupdate;

    public MessageEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate_message() {
        return date_message;
    }

    public void setDate_message(String date_message) {
        this.date_message = date_message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isFlagactive() {
        return flagactive;
    }

    public void setFlagactive(boolean flagactive) {
        this.flagactive = flagactive;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    /**
     * The output is labelled AcountMessageEntity rather than the class name, so searching logs for
     * MessageEntity will not match it.
     */
    @Override
    public String toString() {
        return "AcountMessageEntity{" +
                "id=" + id +
                ", date_message='" + date_message + '\'' +
                ", description='" + description + '\'' +
                ", flagactive=" + flagactive +
                ", lastupdate='" + lastupdate + '\'' +
                '}';
    }
}
