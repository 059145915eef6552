/*
 * ORMLite maps this class to the json table, one row per stored answer, with id as the key column
 * and message and screen as ordinary columns. The two-argument constructor leaves id at 0 until
 * setId is called.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Offline copy of a server answer: message holds the JSON text and screen the request path it
 * came from, which is the lookup key. The id is assigned by BaseRepository, not generated.
 */
@DatabaseTable(tableName = "json")
public class JsonEntity {
    /**
     * As primary key, two entities saved with the same id refer to one row.
     */
    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String message;

    @DatabaseField
    private String screen;

    /**
     * ORMLite needs a no-argument constructor to build objects from query rows.
     */
    public JsonEntity() {
    }

    public JsonEntity(String message, String screen) {
        this.message = message;
        this.screen = screen;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public String getScreen() {
        return screen;
    }

    @Override
    public String toString() {
        // The whole JSON text is printed, so the result is as long as the stored answer.
        return "JsonEntity{" +
                "id=" + id +
                ", message='" + message + '\'' +
                ", screen='" + screen + '\'' +
                '}';
    }
}
