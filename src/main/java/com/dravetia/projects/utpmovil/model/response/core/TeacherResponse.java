package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.TeacherEntity;

import java.util.List;

/**
 * Teacher data under data.teacher, a list although a single teacher is expected.
 */
public class TeacherResponse extends BaseResponse {
    private TeacherData data;

    public TeacherData getData() {
        return data;
    }

    public class TeacherData {
        private List<TeacherEntity> teacher;

        public List<TeacherEntity> getTeacher() {
            return teacher;
        }
    }
}
