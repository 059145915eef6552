/*
 * Copies schedule entries into a local store through CalendarRepository, and can write a single
 * entry into the device calendar as an event with a reminder. synchronize keeps the list, builds a
 * repository and runs synchronizedData. That method enriches each entry with the period name from
 * the saved user session, a combined date-and-hour string and the course as JSON, then creates or
 * updates the row by schedule id. saveEvent turns an entry's date and start hour into a Calendar
 * through addEvents, and addEvent inserts the event and a 15-minute alert reminder through the
 * ContentResolver.
 */
package com.dravetia.projects.utpmovil.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;

import com.google.gson.Gson;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.storage.db.CalendarRepository;
import com.dravetia.projects.utpmovil.utils.LogUtils;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class SynchronizeCalendar {
    /**
     * This is set by synchronize and read only by synchronizedData, so synchronizedData depends on
     * synchronize being called first.
     */
    private List<NotificationCourseEntity> notificationCourseEntityList;
    /**
     * A new repository is built on every synchronize and deleteCalendar call.
     */
    private CalendarRepository calendarRepository;
    private Context context;
    private static final String TAG = "SynchronizeCalendar";

    public SynchronizeCalendar(Context context) {
        this.context = context;
    }

    public void synchronize(List<NotificationCourseEntity> notificationCourseEntityList){
        this.notificationCourseEntityList = notificationCourseEntityList;
        calendarRepository = new CalendarRepository(context);
        synchronizedData();
    }

    /**
     * Loads every stored entry and deletes them one at a time through the repository.
     */
    public void  deleteCalendar(){
        calendarRepository = new CalendarRepository(context);
        List<NotificationCourseEntity> notificationCourseEntityList  = calendarRepository.findAll();
        for (NotificationCourseEntity notificationCourseEntity: notificationCourseEntityList ) {
            calendarRepository.delete(notificationCourseEntity);
        }
    }

    private void synchronizedData(){
        for (NotificationCourseEntity notificationCourseEntity: notificationCourseEntityList ) {
            // Calls getPeriod_name on the saved user session for every entry, so a session must
            // have been saved before syncing.
            notificationCourseEntity.setPeriodName(PreferencesHelper.getUserSession(context).getPeriod_name());
            if (notificationCourseEntity.isFlag_event()) {
                // For event entries, the start hour is the third field of the classroom
                // description split on '|'. For example, "X|Y|08:00" gives "08:00"; the pipe is
                // escaped because split takes a regular expression.
                String hourIn = notificationCourseEntity.getClassroom_description().split("\\|")[2];
                notificationCourseEntity.setDateAndHour(notificationCourseEntity.getSchedule_date() + " " + hourIn);
            } else
                notificationCourseEntity.setDateAndHour(notificationCourseEntity.getSchedule_date() + " " + notificationCourseEntity.getSchedule_hour_in());

            // A missing course is stored as an empty string, and a present one is stored as Gson
            // JSON text.
            if(notificationCourseEntity.getCourse() == null){
                notificationCourseEntity.setCourseEntity("");
            }else{
                String course =new Gson().toJson(notificationCourseEntity.getCourse());
                notificationCourseEntity.setCourseEntity(course);
            }

            // Whether the entry is created or updated depends only on whether its schedule id
            // already exists in the repository.
            if (calendarRepository.getByIdString(notificationCourseEntity.getSchedule_id()) == null) {
                calendarRepository.create(notificationCourseEntity);
            } else {
                NotificationCourseEntity notificationCourseEntityBD = calendarRepository.getByIdString(notificationCourseEntity.getSchedule_id());
                notificationCourseEntityBD.setPeriodName(PreferencesHelper.getUserSession(context).getPeriod_name());
                // The incoming entry, already given its period name and other derived fields
                // above, is what gets written.
                calendarRepository.update(notificationCourseEntity);
            }
        }
        // Logs the repository's note count after all entries have been processed.
        LogUtils.LOGI(TAG, "synchronizedData "+calendarRepository.getNumberOfNotes());
    }


    /**
     * Returns 0 when hour in, hour out, date and week day all match, and 1 otherwise. equals is
     * called on the first entity's values, so those must be non-null.
     */
    public int evaluateEntity(NotificationCourseEntity notificationCourseEntityBD, NotificationCourseEntity notificationCourseEntity) {
        if (notificationCourseEntityBD.getSchedule_hour_in().equals(notificationCourseEntity.getSchedule_hour_in()) &&
                notificationCourseEntityBD.getSchedule_hour_out().equals(notificationCourseEntity.getSchedule_hour_out()) &&
                notificationCourseEntityBD.getSchedule_date().equals(notificationCourseEntity.getSchedule_date()) &&
                notificationCourseEntityBD.getSchedule_week_day().equals(notificationCourseEntity.getSchedule_week_day())) {
            return 0;
        } else
            return 1;

    }

    /**
     * Builds the description from classroom and campus, uses the course name as the title or ""
     * when there is no course, and passes the date and start hour on to addEvents.
     */
    public void saveEvent(NotificationCourseEntity notificationCourseEntity) {
        String date = notificationCourseEntity.getSchedule_date().toString();
        String message = "Aula: " + notificationCourseEntity.getClassroom_description().toString() + " Sede: " + notificationCourseEntity.getCampus_name();
        String title_calendar = (notificationCourseEntity.getCourse() != null) ? notificationCourseEntity.getCourse().getCourse_name().toString() : "";
        String time = notificationCourseEntity.getSchedule_hour_in();
        addEvents(date, message, title_calendar, time);
    }

    private void addEvents(String date, String message, String titleCalendar, String timeIn) {
        // CalendarContract exists from API 14, so on older devices nothing is written.
        if (Build.VERSION.SDK_INT >= 14) {
            // The month is parsed only when a date is given.
            int monthParse = date.equals("") ? 0 : Integer.valueOf(date.substring(5, 7).toString());
            // Calendar.MONTH is zero-based
            int newmonth = 0;
            // Maps month numbers 1 to 12 onto Calendar's 0 to 11; for example, "03" parses to 3
            // and becomes 2. Any other value, including the 0 used for an empty date, leaves
            // newmonth at 0.
            switch (monthParse) {
                case 1:
                    newmonth = 0;
                    break;
                case 2:
                    newmonth = 1;
                    break;
                case 3:
                    newmonth = 2;
                    break;
                case 4:
                    newmonth = 3;
                    break;
                case 5:
                    newmonth = 4;
                    break;
                case 6:
                    newmonth = 5;
                    break;
                case 7:
                    newmonth = 6;
                    break;
                case 8:
                    newmonth = 7;
                    break;
                case 9:
                    newmonth = 8;
                    break;
                case 10:
                    newmonth = 9;
                    break;
                case 11:
                    newmonth = 10;
                    break;
                case 12:
                    newmonth = 11;
                    break;
            }
            // Starts from the current time, so an empty date keeps today's date and an empty time
            // keeps the current hour and minute.
            Calendar beginTime = Calendar.getInstance();
            if (!date.equals("")) {
                // The date is read by position: year from characters 0 to 3, month from 5 to 6 and
                // day from 8 to 9, which fits a yyyy-MM-dd string.
                beginTime.set(Calendar.DAY_OF_MONTH, Integer.valueOf(date.substring(8, 10).toString()));
                beginTime.set(Calendar.MONTH, newmonth);
                beginTime.set(Calendar.YEAR, Integer.valueOf(date.substring(0, 4).toString()));
            }
            if (!timeIn.equals("")) {
                // The time is read as HH:mm by position, so "08:30" sets hour 8 and minute 30.
                beginTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeIn.substring(0, 2).toString()));
                beginTime.set(Calendar.MINUTE, Integer.parseInt(timeIn.substring(3, 5)));
            }
            // Seconds are zeroed, but milliseconds keep their value from the current time.
            beginTime.set(Calendar.SECOND, 0);
            addEvent(beginTime, titleCalendar, message);
        }
    }

    /**
     * Inserts one event whose start and end are the same instant, using the default time zone and
     * HAS_ALARM set to 1.
     */
    private void addEvent(Calendar beginTime, String title, String message) {
        TimeZone tz = TimeZone.getDefault();
        long calID = 1;
        String attendeuesesUriString = "content://com.android.calendar/events";
        long startMillis = beginTime.getTimeInMillis();
        long endMillis = beginTime.getTimeInMillis();
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, endMillis);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, message);
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri uri = cr.insert(Uri.parse(attendeuesesUriString), values);
        // The new event's id is the last path segment of the URI returned by insert, and the
        // reminder below must reference it, so the event has to be inserted first.
        long eventID = Long.parseLong((uri.getLastPathSegment()));
        ContentValues reminders = new ContentValues();
        reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        // The alert reminder fires 15 minutes before the event starts.
        reminders.put(CalendarContract.Reminders.MINUTES, 15);
        cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
    }


}
