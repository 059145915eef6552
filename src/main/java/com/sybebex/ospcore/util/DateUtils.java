/*
 * Formats dates and times as Spanish text. getSimpleDate parses a string with a pattern supplied
 * by the caller. It then builds the weekday, day and month text through two private switch
 * lookups. The other methods format the current time or turn an "H:M:S" 24-hour string into a
 * 12-hour string. All methods are static and build a new SimpleDateFormat on each call, so no
 * formatter is shared between threads.
 */
package com.sybebex.ospcore.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Utilities class for dates.
 */
public class DateUtils {

    public static String getSimpleDate(String valueData, String dataFormat) {

        String msg = "";
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat);

        try {
            // A ParseException is only printed. date stays null, so the method returns the empty
            // string instead of throwing.
            date = formatter.parse(valueData);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null) {
            Calendar day = Calendar.getInstance();
            day.setTime(date);
            int dayweek = day.get(Calendar.DAY_OF_WEEK);
            int dayofmonth = day.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based (January is 0), which is why getMonthSP switches on the
            // Calendar month constants and not on 1 to 12.
            int month = day.get(Calendar.MONTH);

            // The time part is fixed text and does not depend on the parsed time. For example, a
            // Thursday the 5th of March gives "Jueves 5 de Marzo, 00:00AM".
            msg = getDaySP(dayweek) + " " + dayofmonth + " de " + getMonthSP(month) + ", 00:00AM";
        }
        return msg;
    }


    private static String getDaySP(int dayOfWeek) {

        String returnData = "";

        // Any value that is not a Calendar weekday constant matches no case and returns "".
        switch (dayOfWeek) {

            case Calendar.SUNDAY:
                returnData = "Domingo";
                break;

            case Calendar.MONDAY:
                returnData = "Lunes";
                break;

            case Calendar.TUESDAY:
                returnData = "Martes";
                break;

            case Calendar.WEDNESDAY:
                returnData = "Mi\u00e9rcoles";
                break;

            case Calendar.THURSDAY:
                returnData = "Jueves";
                break;

            case Calendar.FRIDAY:
                returnData = "Viernes";
                break;

            case Calendar.SATURDAY:
                returnData = "S\u00e1bado";
                break;

        }

        return returnData;
    }


    private static String getMonthSP(int month) {

        String returnData;

        switch (month) {

            case Calendar.JANUARY:
                returnData = "Enero";
                break;

            case Calendar.FEBRUARY:
                returnData = "Febrero";
                break;

            case Calendar.MARCH:
                returnData = "Marzo";
                break;

            case Calendar.APRIL:
                returnData = "Abril";
                break;

            case Calendar.MAY:
                returnData = "Mayo";
                break;

            case Calendar.JUNE:
                returnData = "Junio";
                break;

            case Calendar.JULY:
                returnData = "Julio";
                break;

            case Calendar.AUGUST:
                returnData = "Agosto";
                break;

            case Calendar.SEPTEMBER:
                returnData = "Septiembre";
                break;

            case Calendar.OCTOBER:
                returnData = "Octubre";
                break;

            case Calendar.NOVEMBER:
                returnData = "Noviembre";
                break;

            // December has no case of its own. Any unmatched value, including one out of range,
            // falls through to "Diciembre".
            default:
                returnData = "Diciembre";

        }

        return returnData;

    }


    public static String obtenerFechaActual() {
        String fechaNueva = "";
        Calendar cal = Calendar.getInstance();
        // "hh" is the 12-hour clock and "aa" adds the AM/PM marker, both in the device's default
        // locale.
        SimpleDateFormat msdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
        fechaNueva = msdf.format(cal.getTime());

        return fechaNueva;
    }
    public static String getCurrentDate() {
        String fechaNueva = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat mSdf = new SimpleDateFormat("dd/MM/yyyy");
        fechaNueva = mSdf.format(cal.getTime());

        return fechaNueva;
    }

    public static String getTime(String hora) {

        String am = "AM";
        String pm = "PM";
        // The input needs at least three colon-separated parts, otherwise "" is returned. The
        // seconds are ignored, and a non-numeric hour or minute throws NumberFormatException.
        String[] split = hora.split(":");
        String hourResult = "";

        if (split.length >= 3) {
            int hourOfDay = Integer.parseInt(split[0]);
            int minute = Integer.parseInt(split[1]);
            String minutos = String.valueOf(minute);
            String horas = String.valueOf(hourOfDay);
            // Minutes below 10 get a leading zero, so 5 becomes "05".
            if (minute < 10) {
                minutos = "0" + minutos;
            }

            // Hours from 13 upward are shifted down by 12. For example, "15:05:00" gives 3, padded
            // to "03:05PM".
            if (hourOfDay > 12) {
                hourResult = (hourOfDay - 12 < 10 ? "0" : "") + (hourOfDay - 12) + ":" + minutos + pm;
            } else {
                hourResult = (hourOfDay < 10 ? "0" : "") + hourOfDay + ":" + minutos + am;
                // Noon takes the PM suffix, so "12:30:00" gives "12:30PM". Hour 0 gives "00:30AM".
                if (hourOfDay == 12) {
                    hourResult = hourOfDay + ":" + minutos + pm;
                }
            }

            if (hourOfDay == 24) {
                hourResult = "0"
                        + hourOfDay
                        + ":" + minutos + am;
            }
        }

        return hourResult;
    }
}
