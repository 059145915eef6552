/*
 * Holds a student's schedule as a list of entries. Each entry carries a course, a date, a weekday,
 * start and end hours, a room, a campus, three flags and numeric markers. Every value is kept
 * exactly as received: times and dates stay strings, and no parsing or checking happens here. The
 * list can be null, and each entry's ints and booleans read 0 or false when absent.
 */
package com.dravetia.projects.utpmovil.model.response.srrs;

import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class ListReserveResponse extends BaseResponse {

    /**
     * The field is public and also has a getter, so outside code can replace or null the list
     * directly and bypass getStudentSchedule().
     */
    public List<ScheduleData> studentSchedule;

    public List<ScheduleData> getStudentSchedule() {
        return studentSchedule;
    }

    /**
     * ScheduleData is a non-static inner class, so an instance can only be created together with
     * an enclosing ListReserveResponse, for example as outer.new ScheduleData().
     */
    public class ScheduleData{
        private String schedule_id;
        private String course;
        /**
         * The date and the weekday are separate strings, so code must not assume one is derived
         * from the other.
         */
        private String schedule_date;
        private String schedule_week_day;
        private String schedule_hour_in;
        private String schedule_hour_out;
        private String classroom_description;
        private String campus_name;
        private boolean flag_test;
        private boolean flag_event;
        private boolean flag_db;
        /**
         * lastupdate, type and student_event_id are primitives, so a missing value reads 0 and
         * cannot be told apart from a real 0.
         */
        private int lastupdate;
        private int type;
        private int student_event_id;

        public String getSchedule_id() {
            return schedule_id;
        }

        public String getCourse() {
            return course;
        }

        public String getSchedule_date() {
            return schedule_date;
        }

        public String getSchedule_week_day() {
            return schedule_week_day;
        }

        public String getSchedule_hour_in() {
            return schedule_hour_in;
        }

        public String getSchedule_hour_out() {
            return schedule_hour_out;
        }

        public String getClassroom_description() {
            return classroom_description;
        }

        public String getCampus_name() {
            return campus_name;
        }

        public boolean isFlag_test() {
            return flag_test;
        }

        public boolean isFlag_event() {
            return flag_event;
        }

        public boolean isFlag_db() {
            return flag_db;
        }

        public int getLastupdate() {
            return lastupdate;
        }

        public int getType() {
            return type;
        }

        public int getStudent_event_id() {
            return student_event_id;
        }
    }
}
