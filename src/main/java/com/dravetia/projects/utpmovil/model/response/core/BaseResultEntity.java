/*
 * Empty base type with no fields; AccountData extends it and adds its own data.
 */
package com.dravetia.projects.utpmovil.model.response.core;

public class BaseResultEntity {
    public BaseResultEntity() {
    }
}
