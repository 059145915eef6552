/*
 * Wraps a single resource-time entity for a tablet under a data object, alongside the BaseResponse
 * fields.
 */
package com.dravetia.projects.utpmovil.model.response.srrs.tablet;

import com.dravetia.projects.utpmovil.model.entity.srrs.ResourceTimeEntity;
import com.dravetia.projects.utpmovil.model.response.core.BaseResponse;

public class TabletAvailabilityResponse extends BaseResponse {
    private TabletAvailabilityData data;

    public TabletAvailabilityData getData() {
        return data;
    }

    public class TabletAvailabilityData{
        private ResourceTimeEntity tablet;

        public ResourceTimeEntity getTablet() {
            return tablet;
        }

        /**
         * This is the only setter in this file; it replaces the wrapped entity on an existing data
         * object, while data itself has no setter.
         */
        public void setTablet(ResourceTimeEntity tablet) {
            this.tablet = tablet;
        }
    }
}
