/*
 * Read-only description of one material: name, title, file URL, a nested LastEntity for its update
 * date, and an active flag.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Course material; file is the URL downloaded when the item is tapped, and inactive items are
 * not shown.
 */
public class MaterialEntity {
    private String name;
    private String title;
    private String file;
    private LastEntity lastupdate;
    /**
     * Primitive, so it reads false when never set.
     */
    private boolean flagactive;

    public MaterialEntity() {
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getFile() {
        return file;
    }

    public LastEntity getLastupdate() {
        return lastupdate;
    }

    public boolean isFlagactive() {
        return flagactive;
    }
}
