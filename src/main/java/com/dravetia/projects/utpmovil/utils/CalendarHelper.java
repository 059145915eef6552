/*
 * Inserts an event into the device calendar through the CalendarContract content provider, then
 * attaches an alert reminder to it. The event row is written first because the reminder needs the
 * id the provider assigns, which is read from the last path segment of the returned Uri. If that
 * insert gives no Uri, the method logs it and stops before any reminder is created.
 */
package com.dravetia.projects.utpmovil.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarHelper {

    private static final String TAG = "CalendarHelper";

    private Context context;

    public CalendarHelper(Context context) {
        this.context = context;
    }

    public void addEvent(Calendar beginTime, String title, String message, String nDate) {
        TimeZone timeZone = TimeZone.getDefault();
        // The event is written to whichever calendar has id 1.
        long calID = 1;
        long startMillis = 0;

        String attendeuesesUriString = "content://com.android.calendar/events";
        startMillis = beginTime.getTimeInMillis();

        // Aqui se añaden los datos
        ContentValues values = new ContentValues();

        ContentResolver cr = context.getContentResolver();

        values.put(CalendarContract.Events.DTSTART, startMillis);
        // DTEND equals DTSTART, so the event has zero length and sits at beginTime.
        values.put(CalendarContract.Events.DTEND, startMillis);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, message);
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        // Stores the id of the device's default zone; the start is absolute epoch millis, so the
        // zone only tags the event.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri uri = cr.insert(Uri.parse(attendeuesesUriString), values);
        if (uri == null) {
            LogUtils.LOGI(TAG, "event insert returned null");
            return;
        }

        // get the event ID that is the last element in the Uri
        long eventID = Long.parseLong(uri.getLastPathSegment());

        ContentValues reminders = new ContentValues();
        reminders.put( CalendarContract.Reminders.EVENT_ID, eventID);
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // 1440 minutes is 24 hours, so the alert fires one day before the event starts.
        reminders.put(CalendarContract.Reminders.MINUTES, 1440);

        Uri uri2 = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);

        // The reminder Uri is only logged; it is not checked or returned.
        LogUtils.LOGI(TAG,"uri2 " + uri2);
    }
}
