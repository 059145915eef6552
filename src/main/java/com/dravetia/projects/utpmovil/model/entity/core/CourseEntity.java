/*
 * Read-only course record: apart from setCourse_name there are only getters, so once filled, the
 * course name is the one field that can change.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.io.Serializable;

/**
 * Course attached to a schedule item or listed as a virtual course. Serializable because it
 * travels inside StudentScheduleData and NotificationCourseEntity. period_id and registration_id
 * arrive as numeric strings.
 */
public class CourseEntity implements Serializable {
    private String course_id;
    private String course_name;
    private String course_code;
    private String section_id;
    private String section_code;
    /**
     * Kept as text here while GradeEntity stores the same ids as int, so copying one into the
     * other needs a parse, which throws NumberFormatException on non-numeric text.
     */
    private String period_id;
    private String period_name;
    private String registration_id;
    private String teacher_id;
    /**
     * Primitive, so it is 0 when never set.
     */
    private int canvas;
    /**
     * Boxed Double, so a missing score stays null rather than 0.0; unboxing it without a null
     * check throws NullPointerException.
     */
    private Double finalscore;
    private String virtual_hours;

    public CourseEntity() {
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_code() {
        return course_code;
    }

    public String getSection_id() {
        return section_id;
    }

    public String getSection_code() {
        return section_code;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public String getPeriod_name() {
        return period_name;
    }

    public String getRegistration_id() {
        return registration_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public int getCanvas() {
        return canvas;
    }

    public Double getFinalscore() {
        return finalscore;
    }

    public String getVirtual_hours() {
        return virtual_hours;
    }
}
