/*
 * Course list answer. getData can return null, and so can getCourses, if the answer has no data.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;

import java.util.List;

/**
 * Courses of the student listed under data.courses.
 */
public class CourseResponse extends BaseResponse {
    private CourseData data;

    public CourseData getData() {
        return data;
    }

    public class CourseData {
        private List<GradeEntity> courses;

        public List<GradeEntity> getCourses() {
            return courses;
        }
    }
}
