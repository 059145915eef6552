/*
 * Read-only holder of a service's title and description plus its web, email and phone contacts,
 * all as text. Only getters are offered, so the fields keep whatever values they were filled with.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Contact card of a college service.
 */
public class ServicesEntity {
    private String title;
    private String description;
    private String web;
    private String email;
    private String phone;

    public ServicesEntity() {
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getWeb() {
        return web;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
