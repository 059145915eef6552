/*
 * Read-only response whose data holds a list of CourseExamEntity.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.CourseExamEntity;

import java.util.ArrayList;
import java.util.List;

public class ExamsResponse extends BaseResponse {

    private ExamsData data;

    public class ExamsData {
        /**
         * Defaults to an empty list, so getExams returns an empty list rather than null.
         */
        private List<CourseExamEntity> exams = new ArrayList<>();

        public List<CourseExamEntity> getExams() {
            return exams;
        }
    }

    public ExamsData getData() {
        return data;
    }
}
