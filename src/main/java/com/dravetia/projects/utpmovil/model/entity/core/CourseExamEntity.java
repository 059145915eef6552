/*
 * Groups exams under one course name. The constructor starts data as an empty mutable list, which
 * callers fill through the list that getData returns.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import java.util.ArrayList;
import java.util.List;

public class CourseExamEntity {

    private String course;
    private List<ExamsEntity> data;

    public CourseExamEntity() {
        data = new ArrayList<ExamsEntity>();
    }

    public String getCourse() {
        return course;
    }
    public List<ExamsEntity> getData() {
        return data;
    }

}
