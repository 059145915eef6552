/*
 * Wraps the list of psychologist entities under a data object, alongside the BaseResponse fields,
 * and callers read it as getData().getPsicologos().
 */
package com.dravetia.projects.utpmovil.model.response.srrs.psychologist;

import com.dravetia.projects.utpmovil.model.entity.srrs.PsychologistEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

import java.util.List;

public class PsychologistCatalogResponse extends BaseResponse {
    private CatalogData data;

    public CatalogData getData() {
        return data;
    }

    public class CatalogData {
        /**
         * The field has no initializer, so getPsicologos() returns null until it is assigned,
         * unlike the campus lists that start empty.
         */
        private List<PsychologistEntity> psicologos;

        public List<PsychologistEntity> getPsicologos() {
            return psicologos;
        }
    }
}
