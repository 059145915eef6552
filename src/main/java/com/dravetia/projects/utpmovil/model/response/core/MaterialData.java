/*
 * Wraps the material list; toString relies on the list's own toString for the materials.
 */
package com.dravetia.projects.utpmovil.model.response.core;

import com.dravetia.projects.utpmovil.model.entity.core.MaterialEntity;

import java.util.List;

/**
 * Materials of a course section; MaterialResponse prints it through this toString.
 */
public class MaterialData {
    private List<MaterialEntity> materials;

    public List<MaterialEntity> getMaterials() {
        return materials;
    }

    @Override
    public String toString() {
        return "MaterialData{" +
                "materials=" + materials +
                '}';
    }
}
