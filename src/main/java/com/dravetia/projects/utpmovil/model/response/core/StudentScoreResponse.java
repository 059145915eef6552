/*
 * Response whose data is a single StudentScoreEntity rather than a list, and setData replaces it
 * whole.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.StudentScoreEntity;

public class StudentScoreResponse extends BaseResponse {
    private StudentScoreEntity data;

    public StudentScoreEntity getData() {
        return data;
    }

    public void setData(StudentScoreEntity data) {
        this.data = data;
    }
}
