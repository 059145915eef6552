package com.dravetia.projects.utpmovil.storage.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * Note or media file of a course saved on the device: path points at the file and type tells
 * what it holds (0 for a text note). Rows are queried by course_id and ordered by added_date.
 */
@DatabaseTable(tableName = "media")
public class MediaEntity {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int type;

    @DatabaseField
    private String path;

    @DatabaseField
    private boolean state;

    @DatabaseField
    private Date added_date;

    @DatabaseField
    private String name;

    @DatabaseField
    private String student_id;

    @DatabaseField
    private String course_id;

    public MediaEntity() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public Date getAdded_date() {
        return added_date;
    }

    public void setAdded_date(Date added_date) {
        this.added_date = added_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    @Override
    public String toString() {
        return "MediaEntity{" +
                "id=" + id +
                ", type=" + type +
                ", path='" + path + '\'' +
                ", state=" + state +
                ", added_date=" + added_date +
                ", name='" + name + '\'' +
                ", student_id='" + student_id + '\'' +
                ", course_id='" + course_id + '\'' +
                '}';
    }
}
