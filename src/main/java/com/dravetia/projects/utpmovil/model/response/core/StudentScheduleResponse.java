/*
 * Response whose data is the top-level StudentScheduleData, not the nested class of the same name
 * inside AssistanceResponse.
 */
package com.dravetia.projects.utpmovil.model.response.core;

public class StudentScheduleResponse extends BaseResponse {

    private StudentScheduleData data;

    public StudentScheduleData getData() {
        return data;
    }

    public void setData(StudentScheduleData data) {
        this.data = data;
    }
}
