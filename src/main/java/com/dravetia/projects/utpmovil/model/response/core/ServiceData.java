/*
 * Plain holder for a list of ServicesEntity. The setter stores the given list reference as is, and
 * the getter returns null until it is set.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.ServicesEntity;

import java.util.List;

public class ServiceData {

    private List<ServicesEntity> service;

    public List<ServicesEntity> getService() {
        return service;
    }

    public void setService(List<ServicesEntity> service) {
        this.service = service;
    }
}
