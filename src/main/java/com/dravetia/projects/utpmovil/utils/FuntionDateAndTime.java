/*
 * Formats the current date and time once, when an instance is built, and returns the cached
 * strings. getInstance lazily creates one shared instance and reuses it, so its values stay fixed
 * at the moment of first access. Calling the public constructor instead gives a fresh snapshot.
 */
package com.dravetia.projects.utpmovil.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FuntionDateAndTime {

    private static FuntionDateAndTime intance = null;
    
    private SimpleDateFormat formatDate = null;
    private SimpleDateFormat formatTime = null;
    private Calendar calendar;

    private String onlyDate;
    private String onlyTime;
    private String dateTime;

    public static FuntionDateAndTime getInstance() {
        if (intance == null) {
            intance = new FuntionDateAndTime();
        }

        return intance;
    }

    public FuntionDateAndTime() {
        formatDate = new SimpleDateFormat("dd/MM/yyyy");
        // hh is the 12-hour clock and aa adds the AM/PM marker, for example 02:30 PM; both
        // formatters use the default locale.
        formatTime = new SimpleDateFormat("hh:mm aa");
        calendar = Calendar.getInstance();

        onlyDate = formatDate.format(calendar.getTime());
        onlyTime = formatTime.format(calendar.getTime());
        // Joins the two strings with a single space, in the form dd/MM/yyyy hh:mm aa.
        dateTime = onlyDate + " " + onlyTime;
    }

    public String getOnlyDate() {
        return onlyDate;
    }

    public String getOnlyTime() {
        return onlyTime;
    }
    
    public String getDateTime() {
        return dateTime;
    }
}
