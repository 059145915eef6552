/*
 * Form screen that creates a calendar event for the logged-in student, or edits one passed in
 * through the "notificationCourse" extra. In edit mode the form is prefilled from that entity. OK
 * validates the form and sends a NotificationRaw to NotificationPresenter, using editNotification
 * when an entity is present and saveNotification when not, and shows vLoading meanwhile. A
 * successful save then asks StudentScorePresenter to score the event; its callbacks store the
 * returned badge image in the saved session and close the screen. A successful edit returns the
 * form contents to the caller as the activity result. Network errors on the save or edit request
 * hide the loader and keep the form open.
 */
package com.dravetia.projects.utpmovil.view.activity.core;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.ui.BaseAppCompat;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.request.core.NotificationRaw;
import com.dravetia.projects.utpmovil.model.request.core.StudentScoreRaw;
import com.dravetia.projects.utpmovil.model.response.core.StudentScoreResponse;
import com.dravetia.projects.utpmovil.presenter.core.NotificationPresenter;
import com.dravetia.projects.utpmovil.presenter.core.StudentScorePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.db.CalendarRepository;
import com.dravetia.projects.utpmovil.utils.Date;
import com.dravetia.projects.utpmovil.utils.ValidationRules;
import com.dravetia.projects.utpmovil.view.core.NotificationView;
import com.dravetia.projects.utpmovil.view.core.StudentScoreView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class CreateEventActivity extends BaseAppCompat implements View.OnClickListener,
        StudentScoreView, NotificationView {

    @Bind(R.id.butOk)
    Button butOk;
    @Bind(R.id.butCancel)
    Button butCancel;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaPrueba)
    LinearLayout llaPrueba;
    @Bind(R.id.tviCalendarDay)
    TextView tviCalendarDay;
    @Bind(R.id.tviCalendarTimeFrom)
    TextView tviCalendarTimeFrom;
    @Bind(R.id.tviCalendarTimeTo)
    TextView tviCalendarTimeTo;
    @Bind(R.id.eteClassRoom)
    EditText eteClassRoom;
    @Bind(R.id.eteTitle)
    EditText eteTitle;
    @Bind(R.id.eteDescription)
    EditText eteDescription;
    @Bind(R.id.vLoading)
    View vLoading;

    private CalendarRepository calendarRepository;
    private StudentScorePresenter studentScorePresenter;
    private NotificationPresenter notificationPresenter;
    /**
     * Created in initUI. The date picker callback uses it to write the day as yyyy-MM-dd, the same
     * pattern saveEvent passes to Date.getNumberDate.
     */
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    /**
     * Session read once in onCreate. notificationSaveSuccess takes the student id from it, while
     * saveEvent and notificationEditSuccess read the session again.
     */
    private UserEntity userEntity;
    /**
     * Non-null means edit mode: initUI prefills from it, and saveEvent edits this event by its id
     * instead of creating one.
     */
    NotificationCourseEntity notificationCourseEntity;
    /**
     * Text from the "notificationDesc" extra. It is only put into the description field in edit
     * mode.
     */
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras are read before initUI runs, because initUI reads notificationCourseEntity and
        // description to decide between edit and create mode.
        if (intent != null && intent.hasExtra("notificationCourse")) {
            notificationCourseEntity = (NotificationCourseEntity) intent.
                    getSerializableExtra("notificationCourse");
        }
        if (intent != null && intent.hasExtra("notificationDesc")) {
            description = intent.getStringExtra("notificationDesc");
        }
        setContentView(R.layout.activity_create_event);
        // Binding must come before initUI and setScreenPosition, which both use the bound views.
        ButterKnife.bind(this);
        initUI();
        setScreenPosition();
        calendarRepository = new CalendarRepository(this);
        studentScorePresenter = new StudentScorePresenter(this);
        notificationPresenter = new NotificationPresenter(this);
        userEntity = PreferencesHelper.getUserSession(this);
    }

    private void initUI() {
        if (notificationCourseEntity != null) {
            String hourIn = notificationCourseEntity.getSchedule_hour_in();
            int takeAway = hourIn.length() - 3;
            String hourOut = notificationCourseEntity.getSchedule_hour_out();

            // The title is the fourth piece after splitting on double quotes. For example
            // {"name":"Math"} splits into {, name, :, Math, }, so elements[3] is Math. With fewer
            // than four pieces the title field stays empty.
            String[] elements = notificationCourseEntity.getCourseEntity().split("\"");

            if (elements.length > 3) {
                eteTitle.setText(elements[3]);
            }

            tviCalendarDay.setText(notificationCourseEntity.getSchedule_date());
            tviCalendarTimeFrom.setText(hourIn);
            tviCalendarTimeTo.setText(hourOut);
            eteDescription.setText(description);
        } else {
            // The title bar text is only replaced in create mode. In edit mode it keeps the text
            // the layout gives it.
            tviTitleBar.setText("Crear evento");
        }
        // Clearing the transformation method stops the buttons from showing their labels in all
        // caps, so the text appears as written.
        butOk.setTransformationMethod(null);
        butCancel.setTransformationMethod(null);
        butOk.setOnClickListener(this);
        butCancel.setOnClickListener(this);
        iviBackBar.setOnClickListener(this);
        // The day and time labels are filled through picker dialogs when tapped, not by typing.
        tviCalendarDay.setOnClickListener(this);
        tviCalendarTimeFrom.setOnClickListener(this);
        tviCalendarTimeTo.setOnClickListener(this);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void onClick(View view) {
        // Back and Cancel both close without saving. OK saves only when validateRegistration
        // passes.
        switch (view.getId()) {
            case R.id.iviBackBar:
                finish();
                break;
            case R.id.tviCalendarDay:
                showDatePickerDialog(tviCalendarDay);
                break;
            case R.id.tviCalendarTimeFrom:
                showTimePickerDialog(tviCalendarTimeFrom);
                break;
            case R.id.tviCalendarTimeTo:
                showTimePickerDialog(tviCalendarTimeTo);
                break;
            case R.id.butCancel:
                finish();
                break;
            case R.id.butOk:
                if (validateRegistration()) saveEvent();
                break;
        }
    }

    /**
     * Returns true and puts the empty-field error on eteField when field is empty. Otherwise it
     * returns false and leaves any existing error in place.
     */
    public boolean fieldEmpty(String field, EditText eteField) {
        boolean empty = false;
        if (field.isEmpty()) {
            eteField.setError(ValidationRules.ERROR_EMPTY);
            empty = true;
        }
        return empty;
    }

    public boolean fieldEmptyTextView(String field, TextView tviField) {
        boolean empty = false;
        if (field.isEmpty()) {
            tviField.setError(ValidationRules.ERROR_EMPTY);
            empty = true;
        }
        return empty;
    }

    /**
     * A plain string comparison. It orders times correctly for zero-padded HH:mm values like those
     * the time picker writes. For example, "14:00" against "09:15" compares '1' > '0' and flags
     * the end field. "09:30" against "10:00" passes, and so do equal times.
     */
    public boolean validateHour(String dateIn, String dateOut, TextView tviField) {
        boolean incorrectHours = false;
        if (dateIn.compareTo(dateOut) > 0) {
            tviField.setError(ValidationRules.ERROR_DATES);
            incorrectHours = true;
        }
        return incorrectHours;
    }

    private boolean validateRegistration() {
        String title = eteTitle.getText().toString();
        String day = tviCalendarDay.getText().toString();
        String hourIn = tviCalendarTimeFrom.getText().toString();
        String hourOut = tviCalendarTimeTo.getText().toString();
        String description = eteDescription.getText().toString();
        // Because || short-circuits, checking stops at the first failure, so only that field shows
        // an error. The order is title, day, start, end, description, then the time order.
        return !(fieldEmpty(title, eteTitle) || fieldEmptyTextView(day, tviCalendarDay) ||
                fieldEmptyTextView(hourIn, tviCalendarTimeFrom) || fieldEmptyTextView(hourOut,
                tviCalendarTimeTo) || fieldEmpty(description, eteDescription)
                || validateHour(hourIn, hourOut, tviCalendarTimeTo));

    }

    /**
     * Adds 20dp of top padding on KitKat and later and none on earlier versions.
     */
    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            llaPrueba.setPadding(
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(20),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0)
            );
        else
            llaPrueba.setPadding(
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0)
            );
    }

    /**
     * The dialog opens on today's date. The minimum date is set one second before now, so today
     * can still be picked while earlier days are disabled. The parameter shadows the field of the
     * same name and receives the formatted day.
     */
    public void showDatePickerDialog(final TextView tviCalendarDay) {
        Calendar newCalendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // set(year, month, day) takes the same zero-based month the picker reports. The
                // time of day carried over from getInstance is dropped by the date-only format.
                Calendar newDate = Calendar.getInstance();
                newDate.set(year, monthOfYear, dayOfMonth);
                tviCalendarDay.setText(dateFormatter.format(newDate.getTime()));
            }
        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get
                (Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Elija fecha");
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }


    /**
     * The dialog opens at the current hour and minute in 24-hour mode. The result is written as
     * HH:mm through getCorrectTime, so 9 and 5 become "09:05".
     */
    public void showTimePickerDialog(final TextView tviHour) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        timePickerDialog = new TimePickerDialog(this, new
                TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int
                            selectedHour, int selectedMinute) {
                        tviHour.setText(getCorrectTime(selectedHour) + ":" + getCorrectTime(selectedMinute));
                    }
                }, hour, minute, true);//Yes 24 hour time
        timePickerDialog.setTitle("Elija hora");
        timePickerDialog.show();
    }

    public void saveEvent() {
        NotificationRaw notificationRaw = new NotificationRaw();
        String courseName = eteTitle.getText().toString();
        String scheduleDate = tviCalendarDay.getText().toString();
        // The switch has only a default branch, so the body runs whatever value getNumberDate
        // returns.
        switch (Date.getNumberDate(scheduleDate, "yyyy-MM-dd")) {
            default:
                String schedule_hour_in = tviCalendarTimeFrom.getText().toString();
                String schedule_hour_out = tviCalendarTimeTo.getText().toString();
                String eventDescription = eteDescription.getText().toString();
                String studentId = PreferencesHelper.getUserSession(this).getStudent_id();
                notificationRaw.setStudentId(studentId);
                notificationRaw.setDescription(eventDescription);
                notificationRaw.setHourStart(schedule_hour_in);
                notificationRaw.setHoutEnd(schedule_hour_out);
                notificationRaw.setTitle(courseName);
                notificationRaw.setDate(scheduleDate);
                Log.v("notificationRaw", notificationRaw.toString());
                // In edit mode the request carries the existing event's id. Only that id separates
                // it from a new save.
                if (notificationCourseEntity != null) {
                    notificationRaw.setId(notificationCourseEntity.getStudentEventid());
                    notificationPresenter.editNotification(notificationRaw);
                } else
                    notificationPresenter.saveNotification(notificationRaw);
                // The loader appears once the request has been handed to the presenter. The error
                // callbacks hide it again, and the success paths close the screen.
                vLoading.setVisibility(View.VISIBLE);
        }
    }

    private void addEvents(String date, String message, String titleCalendar, String time) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Calendar beginTime = Calendar.getInstance();
            beginTime.set(Calendar.DAY_OF_MONTH, Integer.valueOf(date.substring(8, 10).toString()));
            beginTime.set(Calendar.YEAR, Integer.valueOf(date.substring(0, 4).toString()));
            beginTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2).toString()));
            beginTime.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
            beginTime.set(Calendar.SECOND, 0);
            addEvent(beginTime, titleCalendar, message);
        }
    }

    private void addEvent(Calendar beginTime, String title, String message) {
        TimeZone tz = TimeZone.getDefault();
        /****************** Create Event *******************/
        ContentResolver cr = null;
        Uri uri = null;
        long calID = 1;
        String attendeuesesUriString = "content://com.android.calendar/events";
        long startMillis = 0;
        startMillis = beginTime.getTimeInMillis();

        cr = getContentResolver();
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startMillis);
        values.put(CalendarContract.Events.DTEND, startMillis);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DESCRIPTION, message);
        values.put(CalendarContract.Events.CALENDAR_ID, calID);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID());
        values.put(CalendarContract.Events.HAS_ALARM, 1);
        uri = cr.insert(Uri.parse(attendeuesesUriString), values);
        long eventID = Long.parseLong(uri.getLastPathSegment());
        ContentValues reminders = new ContentValues();
        reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
        reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        reminders.put(CalendarContract.Reminders.MINUTES, 5);
        cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
    }

    /**
     * Pads values below 10 with a leading zero, for example 7 becomes "07" while 12 stays "12".
     * This keeps times fixed-width for validateHour's string comparison.
     */
    public String getCorrectTime(int selectedTime) {
        String selectedTimeStr;
        if (selectedTime < 10)
            selectedTimeStr = "0" + selectedTime;
        else
            selectedTimeStr = "" + selectedTime;
        return selectedTimeStr;
    }

    /**
     * Last step of the create flow. It switches to the UI thread to touch views, copies the
     * returned badge image into the stored session and closes the screen.
     */
    @Override
    public void studentScoreSuccess(final Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vLoading.setVisibility(View.GONE);
                StudentScoreResponse studentScoreResponse = (StudentScoreResponse) object;
                UserEntity userEntity = PreferencesHelper.getUserSession(CreateEventActivity.this);
                userEntity.setStudent_badge_image(studentScoreResponse.getData().getStudent_badge_image());
                PreferencesHelper.saveUserSession(CreateEventActivity.this, userEntity);
                finish();
            }
        });
    }

    /**
     * The event has already been saved at this point and only scoring failed, so the screen still
     * closes after the message.
     */
    @Override
    public void studentScoreError(final Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vLoading.setVisibility(View.GONE);
                Toast.makeText(CreateEventActivity.this, "No tienes conexión a internet, Intentalo más " +
                        "tarde", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    /**
     * Same handling as success when the server still sends a score: the badge is updated and the
     * screen closed. A failed request is handled as studentScoreError.
     */
    @Override
    public void studentScoreServerError(final Object object) {
        // Any payload that is not a StudentScoreResponse goes to studentScoreError, which keeps
        // the cast below from failing.
        if (!(object instanceof StudentScoreResponse)) {
            studentScoreError(object);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                vLoading.setVisibility(View.GONE);
                StudentScoreResponse studentScoreResponse = (StudentScoreResponse) object;
                UserEntity userEntity = PreferencesHelper.getUserSession(CreateEventActivity.this);
                userEntity.setStudent_badge_image(studentScoreResponse.getData().getStudent_badge_image());
                PreferencesHelper.saveUserSession(CreateEventActivity.this, userEntity);
                finish();
            }
        });
    }

    /**
     * Gives the presenters this activity as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * False sets the loader to GONE, so it takes no layout space while hidden.
     */
    @Override
    public void showLoading(boolean state) {
        int visibility = state ? View.VISIBLE : View.GONE;
        vLoading.setVisibility(visibility);
    }

    /**
     * Reached only from the create path. It logs the "TREGEV" code, then requests a score of type
     * "evento" for the student cached in userEntity. The loader stays visible and the screen open
     * until a studentScore callback closes it.
     */
    @Override
    public void notificationSaveSuccess(Object object) {
        StudentScoreRaw studentScoreRaw = new StudentScoreRaw();
        studentScoreRaw.setType("evento");
        studentScoreRaw.setId(userEntity.getStudent_id());
        CallScasLog.getInstance().registerScasLog(this, "TREGEV");
        studentScorePresenter.studentScore(studentScoreRaw);
    }

    /**
     * Rebuilds a NotificationRaw from the current form, without the event id that saveEvent set.
     * It returns that object in the launching intent under "notificationEditRaw" with RESULT_OK,
     * then closes. The getNumberDate result is discarded here.
     */
    @Override
    public void notificationEditSuccess(Object object) {
        Intent intent = getIntent();
        NotificationRaw notificationRaw = new NotificationRaw();
        String courseName = eteTitle.getText().toString();
        String scheduleDate = tviCalendarDay.getText().toString();
        Date.getNumberDate(scheduleDate, "yyyy-MM-dd");
        String schedule_hour_in = tviCalendarTimeFrom.getText().toString();
        String schedule_hour_out = tviCalendarTimeTo.getText().toString();
        String eventDescription = eteDescription.getText().toString();
        String studentId = PreferencesHelper.getUserSession(this).getStudent_id();
        notificationRaw.setStudentId(studentId);
        notificationRaw.setDescription(eventDescription);
        notificationRaw.setHourStart(schedule_hour_in);
        notificationRaw.setHoutEnd(schedule_hour_out);
        notificationRaw.setTitle(courseName);
        notificationRaw.setDate(scheduleDate);
        intent.putExtra("notificationEditRaw", notificationRaw);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * This screen starts only save and edit requests, so there is nothing to handle here.
     */
    @Override
    public void notificationDeleteSuccess(Object object) {
    }

    /**
     * Unlike the score callbacks, this keeps the screen open with the form intact, so OK can be
     * pressed again.
     */
    @Override
    public void notificationError(Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                Toast.makeText(CreateEventActivity.this, "No tienes conexión a internet, Intentalo más " +
                        "tarde", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Handled the same way as notificationError: the loader is hidden, a toast is shown and the
     * form stays open.
     */
    @Override
    public void notificationServerError(Object object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                Toast.makeText(CreateEventActivity.this, "No tienes conexión a internet, Intentalo más" +
                        " tarde", Toast.LENGTH_LONG).show();
            }
        });
    }
}
