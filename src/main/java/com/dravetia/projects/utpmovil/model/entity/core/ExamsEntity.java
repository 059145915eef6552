/*
 * Read-only record of one exam meeting: event and meeting numbers, date, start and end times, and
 * place details. There are no setters, so values can only arrive by reflection. Each getter
 * returns one field unchanged under a camelCase name, and getExamDate returns date.
 */
package com.dravetia.projects.utpmovil.model.entity.core;

public class ExamsEntity {

    private String event_nbr;
    private String event_type;
    private String mtg_nbr;
    private String date;
    private String start_time;
    private String end_time;
    private String location;
    private String address;
    private String room;
    private String campus_name;


    /**
     * Empty constructor, so an instance can be created before its fields are filled.
     */
    public ExamsEntity() {
    }

    public String getEventNbr() {
        return event_nbr;
    }

    public String getEventType() {
        return event_type;
    }

    public String getMtgNbr() {
        return mtg_nbr;
    }

    public String getExamDate() {
        return date;
    }

    public String getStartTime() {
        return start_time;
    }

    public String getEndTime() {
        return end_time;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getRoom() {
        return room;
    }

    public String getCampusName() {
        return campus_name;
    }
}
