package com.dravetia.projects.utpmovil.model.response.core;

/**
 * College services answer; data wraps the service list.
 */
public class ServiceResponse extends BaseResponse {
    private ServiceData data;

    public ServiceData getData() {
        return data;
    }
}
