/*
 * Response whose data wraps a list of TeacherScheduleEntity. Both levels have explicit no-argument
 * constructors and setters that store values by reference.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.TeacherScheduleEntity;

import java.util.List;

public class TeacherScheduleResponse extends BaseResponse {
    private TeacherScheduleData data;

    public TeacherScheduleResponse() {
    }

    public TeacherScheduleData getData() {
        return data;
    }

    public void setData(TeacherScheduleData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing TeacherScheduleResponse. Its list
     * stays null until setTeacherSchedule is called.
     */
    public class TeacherScheduleData {

        private List<TeacherScheduleEntity> teacherSchedule;

        public TeacherScheduleData() {
        }

        public List<TeacherScheduleEntity> getTeacherSchedule() {
            return teacherSchedule;
        }

        public void setTeacherSchedule(List<TeacherScheduleEntity> teacherSchedule) {
            this.teacherSchedule = teacherSchedule;
        }
    }
}
