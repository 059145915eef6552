/*
 * Read-only response whose nested data holds the student's NotificationCourseEntity list and the
 * count_no_attendance and total counters.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;

import java.util.ArrayList;
import java.util.List;

public class AssistanceResponse extends BaseResponse {
    private StudentScheduleData data;

    public StudentScheduleData getData() {
        return data;
    }

    /**
     * This inner class shadows the top-level StudentScheduleData in the same package, so inside
     * AssistanceResponse the name means this class. It is non-static, so each instance belongs to
     * an AssistanceResponse.
     */
    public class StudentScheduleData {

        /**
         * Starts as an empty list, so the getter returns an empty list rather than null unless
         * something replaces it.
         */
        private List<NotificationCourseEntity> studentSchedule = new ArrayList<>();
        private int count_no_attendance;
        private int total;

        public List<NotificationCourseEntity> getStudentSchedule() {
            return studentSchedule;
        }

        public int getCount_no_attendance() {
            return count_no_attendance;
        }

        public int getTotal() {
            return total;
        }
    }
}
