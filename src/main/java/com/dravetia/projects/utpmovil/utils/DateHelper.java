package com.dravetia.projects.utpmovil.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the services: reads the server formats and writes the ones shown on screen.
 * A text that does not match the expected format is returned unchanged.
 * <ul>
 * <li>core dates "yyyy-MM-dd" (payments, birthdate, schedules) are shown as "dd/MM/yyyy";</li>
 * <li>material dates "yyyy-MM-dd HH:mm:ss" are shown as "dd/MM/yyyy";</li>
 * <li>bookings dates "yyyy-MM-dd'T'HH:mm:ss" (or just "yyyy-MM-dd") are shown as "dd/MM/yyyy",
 * and a shown date "dd/MM/yyyy" goes back to the bookings requests as "yyyy-MM-dd";</li>
 * <li>bookings hours "HH:mm" or "HH:mm:ss" are shown as "hh:mm a".</li>
 * </ul>
 */
public class DateHelper {

    private static final String SERVER_DATE = "yyyy-MM-dd";
    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SHOWN_DATE = "dd/MM/yyyy";
    private static final String SERVER_HOUR = "HH:mm";
    private static final String SHOWN_HOUR = "hh:mm a";

    private static final Locale SPANISH = new Locale("es", "PE");

    private static final String[] DAYS_SHORT = {"Dom", "Lun", "Mar", "Mi\u00e9", "Jue", "Vie", "S\u00e1b"};

    /**
     * Reads a text in one pattern and writes it in another; the text comes back unchanged when it
     * does not match.
     */
    private static String convert(String value, String fromPattern, String toPattern) {
        if (value == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(fromPattern, SPANISH).parse(value);
            return new SimpleDateFormat(toPattern, SPANISH).format(date);
        } catch (ParseException e) {
            return value;
        }
    }

    /**
     * Date from its text in the given pattern, or null when it does not match.
     */
    public static Date getStringToDate(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, SPANISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd" to "dd/MM/yyyy", e.g. "2018-05-14" gives "14/05/2018".
     */
    public static String getSimpleDate(String value) {
        return convert(value, SERVER_DATE, SHOWN_DATE);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of a material update to "dd/MM/yyyy".
     */
    public static String getSimpleDateMaterial(String value) {
        return convert(value, SERVER_DATE_TIME, SHOWN_DATE);
    }

    /**
     * Bookings date "yyyy-MM-dd'T'HH:mm:ss" to the shown "dd/MM/yyyy"; the time part is not read.
     */
    public static String getSimpleDateMaterialT(String value) {
        return convert(value, SERVER_DATE, SHOWN_DATE);
    }

    /**
     * Shown date "dd/MM/yyyy" back to the bookings request form "yyyy-MM-dd".
     */
    public static String getSimpleDateMaterialT2(String value) {
        return convert(value, SHOWN_DATE, SERVER_DATE);
    }

    /**
     * Bookings date of a reservation, workshop or event, "yyyy-MM-dd" with or without time, to the
     * long Spanish form, e.g. "14 de mayo de 2018".
     */
    public static String getSimpleDateMaterialT3(String value) {
        return convert(value, SERVER_DATE, "d 'de' MMMM 'de' yyyy");
    }

    /**
     * Hour "HH:mm" or "HH:mm:ss" to "hh:mm a", e.g. "15:00:00" gives "03:00 p. m.".
     */
    public static String getSimpleTime2(String value) {
        return convert(value, SERVER_HOUR, SHOWN_HOUR);
    }

    /**
     * Short Spanish name of a Calendar.DAY_OF_WEEK, e.g. Calendar.MONDAY gives "Lun".
     */
    public static String getSimpleDay(int dayOfWeek) {
        if (dayOfWeek < Calendar.SUNDAY || dayOfWeek > Calendar.SATURDAY) {
            return "";
        }
        return DAYS_SHORT[dayOfWeek - Calendar.SUNDAY];
    }
}
