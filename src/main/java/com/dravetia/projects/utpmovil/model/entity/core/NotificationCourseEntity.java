/*
 * Calendar entry for one scheduled class or event, stored by ORMLite in the calendar table keyed
 * by schedule_id and also Java-serializable. The CourseEntity object is not a column; a separate
 * string column named courseEntity is stored instead. Times and dates are kept as text, and
 * lastupdate is kept as an int.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "calendar")
public class NotificationCourseEntity implements Serializable {

    public static final String TIMESTAMP_FIELD = "added_date";

    /**
     * No-argument constructor that ORMLite needs to build instances when it loads rows.
     */
    public NotificationCourseEntity() {
    }

    /**
     * id = true makes schedule_id the primary key, so each stored entry needs a distinct value.
     */
    @DatabaseField(id = true)
    private String schedule_id;

    /**
     * Not annotated, so ORMLite ignores it, but it still takes part in Java serialization:
     * serializing an entry with a non-null course requires CourseEntity to be Serializable as
     * well.
     */
    private CourseEntity course;

    /**
     * A stored string column kept apart from the course object; nothing in this class converts
     * between the two.
     */
    @DatabaseField
    private String courseEntity;

    @DatabaseField
    private String schedule_date;

    @DatabaseField
    private String schedule_week_day;

    @DatabaseField
    private String classroom_description;

    @DatabaseField
    private String campus_name;

    @DatabaseField
    private String schedule_hour_in;

    @DatabaseField
    private String schedule_hour_out;

    @DatabaseField
    private boolean flag_test;

    @DatabaseField
    private boolean flag_event;

    @DatabaseField
    private boolean flag_db;

    /**
     * Stored as an int column, so it holds a number rather than a date string.
     */
    @DatabaseField
    private int lastupdate;

    @DatabaseField
    private String periodName;

    /**
     * A text column separate from schedule_date and the hour fields; nothing in this class builds
     * it from them.
     */
    @DatabaseField
    private String dateAndHour;

    /**
     * Has no DatabaseField annotation, so it is never written to the table and stays null on
     * entries loaded from it.
     */
    private String present;

    /**
     * SerializedName maps the JSON key student_event_id onto this field when Gson reads or writes
     * it, while the database column keeps the field name studentEventid.
     */
    @SerializedName("student_event_id")
    @DatabaseField
    private String studentEventid;

    @DatabaseField
    private String type;



    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    /**
     * Returns only the in-memory object, which is not restored when an entry is loaded from the
     * table.
     */
    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public String getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(String courseEntity) {
        this.courseEntity = courseEntity;
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public void setSchedule_date(String schedule_date) {
        this.schedule_date = schedule_date;
    }

    public String getSchedule_week_day() {
        return schedule_week_day;
    }

    public String getCampus_name() {
        return campus_name;
    }

    public void setCampus_name(String campus_name) {
        this.campus_name = campus_name;
    }

    public String getStudentEventid() {
        return studentEventid;
    }

    public void setStudentEventid(String studentEventid) {
        this.studentEventid = studentEventid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSchedule_week_day(String schedule_week_day) {
        this.schedule_week_day = schedule_week_day;
    }

    public String getClassroom_description() {
        return classroom_description;
    }

    public void setClassroom_description(String classroom_description) {
        this.classroom_description = classroom_description;
    }

    public String getSchedule_hour_in() {
        return schedule_hour_in;
    }

    public void setSchedule_hour_in(String schedule_hour_in) {
        this.schedule_hour_in = schedule_hour_in;
    }

    public String getSchedule_hour_out() {
        return schedule_hour_out;
    }

    public void setSchedule_hour_out(String schedule_hour_out) {
        this.schedule_hour_out = schedule_hour_out;
    }

    public boolean isFlag_test() {
        return flag_test;
    }

    public void setFlag_test(boolean flag_test) {
        this.flag_test = flag_test;
    }

    public boolean isFlag_event() {
        return flag_event;
    }

    public void setFlag_event(boolean flag_event) {
        this.flag_event = flag_event;
    }

    public boolean isFlag_db() {
        return flag_db;
    }

    public void setFlag_db(boolean flag_db) {
        this.flag_db = flag_db;
    }

    public int getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
    }

    public String getPeriodName() {
        return periodName;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public String getDateAndHour() {
        return dateAndHour;
    }

    public void setDateAndHour(String dateAndHour) {
        this.dateAndHour = dateAndHour;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    /**
     * Leaves out dateAndHour, present, studentEventid and type, so log output does not show them.
     */
    @Override
    public String toString() {
        return "NotificationCourseEntity{" +
                "schedule_id='" + schedule_id + '\'' +
                ", course=" + course +
                ", courseEntity='" + courseEntity + '\'' +
                ", schedule_date='" + schedule_date + '\'' +
                ", schedule_week_day='" + schedule_week_day + '\'' +
                ", classroom_description='" + classroom_description + '\'' +
                ", campus_name='" + campus_name + '\'' +
                ", schedule_hour_in='" + schedule_hour_in + '\'' +
                ", schedule_hour_out='" + schedule_hour_out + '\'' +
                ", flag_test=" + flag_test +
                ", flag_event=" + flag_event +
                ", flag_db=" + flag_db +
                ", lastupdate=" + lastupdate +
                ", periodName='" + periodName + '\'' +
                '}';
    }
}
