/*
 * Read-only record of one taught class, with its date, course name and classroom all kept as text;
 * no date parsing happens in this class.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Class taught by a teacher: its date, course and classroom.
 */
public class TeacherScheduleEntity {
    private String schedule_date;
    private String course_name;
    private String classroom_description;

    public TeacherScheduleEntity() {
    }

    public String getSchedule_date() {
        return schedule_date;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getClassroom_description() {
        return classroom_description;
    }
}
