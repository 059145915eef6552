package com.dravetia.projects.utpmovil.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Spanish names of days and months for the calendar screens. Days follow Calendar.DAY_OF_WEEK
 * (1 Sunday .. 7 Saturday); months run 1 January .. 12 December.
 */
public class Date {

    private static final String[] DAYS = {"Domingo", "Lunes", "Martes", "Mi\u00e9rcoles", "Jueves",
            "Viernes", "S\u00e1bado"};
    private static final String[] DAYS_SHORT = {"Dom", "Lun", "Mar", "Mi\u00e9", "Jue", "Vie", "S\u00e1b"};
    private static final String[] MONTHS = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
            "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    /**
     * Day of the week (Calendar.DAY_OF_WEEK) of a date written in the given pattern, or 0 when
     * the text does not match the pattern.
     */
    public static int getNumberDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Full name of the day, e.g. 2 gives "Lunes"; a number out of 1..7 gives "".
     */
    public static String getDaySPComplete(int dayOfWeek) {
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            return "";
        }
        return DAYS[dayOfWeek - 1];
    }

    /**
     * Short name of the day, e.g. 2 gives "Lun"; a number out of 1..7 gives "".
     */
    public static String getDaySP(int dayOfWeek) {
        if (dayOfWeek < 1 || dayOfWeek > 7) {
            return "";
        }
        return DAYS_SHORT[dayOfWeek - 1];
    }

    /**
     * Name of the month, e.g. 3 gives "Marzo"; a number out of 1..12 gives "".
     */
    public static String getMonthSP(int month) {
        if (month < 1 || month > 12) {
            return "";
        }
        return MONTHS[month - 1];
    }
}
