/*
 * Response whose data holds a list of NoteComponentEntity, with toString defined on both the outer
 * and the inner class.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.NoteComponentEntity;

import java.util.List;

public class GradeNoteResponse extends BaseResponse {
    private GradeNoteData data;

    public GradeNoteData getData() {
        return data;
    }

    public class GradeNoteData {
        private List<NoteComponentEntity> components;

        public List<NoteComponentEntity> getComponents() {
            return components;
        }

        public void setComponents(List<NoteComponentEntity> components) {
            this.components = components;
        }

        /**
         * The inner label is also GradeNoteResponse, so the outer toString gives, for example,
         * GradeNoteResponse{data=GradeNoteResponse{components=[a, b]}}. It prints components=null
         * when the list was never set.
         */
        @Override
        public String toString() {
            return "GradeNoteResponse{" +
                    "components=" + components +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GradeNoteResponse{" +
                "data=" + data +
                '}';
    }

    public void setData(GradeNoteData data) {
        this.data = data;
    }
}
