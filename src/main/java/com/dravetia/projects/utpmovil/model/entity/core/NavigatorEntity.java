/*
 * Mutable pair of a drawer title and an icon resource id; the icon is 0 until setIcon is called.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

/**
 * Entry of the navigation drawer; icon is a drawable resource id.
 */
public class NavigatorEntity {
    private String title;
    private int icon;

    public NavigatorEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
