/*
 * Classmates answer. The list sits one level down, inside data, so callers need two getters to
 * reach it.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;

import java.util.List;

/**
 * Classmates of a course section listed under data.students.
 */
public class EnrolledResponse extends BaseResponse {
    private EnrolledData data;

    public EnrolledData getData() {
        return data;
    }

    public class EnrolledData {
        private List<UserEntity> students;

        public List<UserEntity> getStudents() {
            return students;
        }
    }
}
