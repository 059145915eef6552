/*
 * Serializable holder for a student's schedule: a next schedule date string, a virtualSchedule
 * list of CourseEntity and a studentSchedule list of NotificationCourseEntity.
 * StudentScheduleResponse uses it as its data.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.CourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * changing fields breaks reading objects serialized under the earlier shape. Serialization also
 * fails unless the lists and their elements are serializable.
 */
public class StudentScheduleData implements Serializable {
    private String nextScheduleDate;
    private List<CourseEntity> virtualSchedule;
    private List<NotificationCourseEntity> studentSchedule;

    public StudentScheduleData() {
    }

    public List<CourseEntity> getVirtualSchedule() {
        return virtualSchedule;
    }

    public void setVirtualSchedule(List<CourseEntity> virtualSchedule) {
        this.virtualSchedule = virtualSchedule;
    }

    public List<NotificationCourseEntity> getStudentSchedule() {
        return studentSchedule;
    }

    public void setStudentSchedule(List<NotificationCourseEntity> studentSchedule) {
        this.studentSchedule = studentSchedule;
    }

    public String getNextScheduleDate() {
        return nextScheduleDate;
    }

    public void setNextScheduleDate(String nextScheduleDate) {
        this.nextScheduleDate = nextScheduleDate;
    }
}
