/*
 * Shows the student's schedule one week at a time in an expandable list, with a header for each
 * date and that date's entries beneath it. onResume starts a load through CalendarPresenter. The
 * success callback, and the two week arrows that reread the stored schedule JSON from
 * BaseRepository, then run the same chain: getWeekNotifications2 picks the week and sets the
 * arrows, getWeekNotifications cuts notificationCourseEntityList down to that week, the list is
 * sorted and synchronized off the main thread, and createCalendar groups it by date into the
 * adapter. Fields carry the shared state: currentDay (dd/MM/yyyy) and newActualDate (yyyy-MM-dd)
 * name the shown week, and groupIndex, startPosition, listDataHeader and listDataChild carry the
 * grouping between calls. Tapping an entry opens grades for a course, or a reservation or detail
 * screen for an event.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sybebex.ospcore.util.DateUtils;
import com.sybebex.ospcore.util.JSONUtils;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.CourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.JsonEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.ScheduleEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleData;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleResponse;
import com.dravetia.projects.utpmovil.presenter.core.CalendarPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.SynchronizeCalendar;
import com.dravetia.projects.utpmovil.storage.db.BaseRepository;
import com.dravetia.projects.utpmovil.storage.db.CalendarRepository;
import com.dravetia.projects.utpmovil.utils.Date;
import com.dravetia.projects.utpmovil.view.LoginActivity;
import com.dravetia.projects.utpmovil.view.activity.core.CalendarDetailActivity;
import com.dravetia.projects.utpmovil.view.activity.core.CreateEventActivity;
import com.dravetia.projects.utpmovil.view.activity.core.grade.GradeOptionActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.StateReserveActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.ClassVirtualAdapter;
import com.dravetia.projects.utpmovil.view.adapters.core.ExpandableListAdapter;
import com.dravetia.projects.utpmovil.view.core.CalendarView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarFragment extends Fragment implements View.OnClickListener {

    //region Variables Annotations
    @Bind(R.id.llaHeaderUtp)
    CoordinatorLayout llaHeaderUtp;
    /**
     * Each group is one date. The group click listener set in onActivityCreated expands a group on
     * tap and consumes the click, so tapping never collapses it.
     */
    @Bind(R.id.elviCalendar)
    ExpandableListView elviCalendar;
    @Bind(R.id.tviDate)
    TextView tviDate;
    @Bind(R.id.tviCycle)
    TextView tviCycle;
    @Bind(R.id.tviDateRange)
    TextView tviDateRange;
    /**
     * Loading overlay. showLoadingCalendar shows it before each reload, and createCalendar hides
     * it once the list is rebuilt.
     */
    @Bind(R.id.vieLoading)
    View vieLoading;
    /**
     * Week arrows. getWeekNotifications2 disables an arrow and fades it to 0.4 alpha when no entry
     * lies on that side of the shown week. Each arrow's click handler re-enables both arrows
     * first.
     */
    @Bind(R.id.btnLeft)
    Button btnLeft;
    @Bind(R.id.btnRight)
    Button btnRight;
    @Bind(R.id.tviInfClasesVirtuales)
    TextView tviInfClasesVirtuales;
    @Bind(R.id.llaClassVirtual)
    LinearLayout llaClassVirtual;
    @Bind(R.id.llaGoCanvas)
    LinearLayout llaGoCanvas;
    @Bind(R.id.iviNextCalendar)
    FloatingActionButton iviNextCalendar;
    @Bind(R.id.iviIconUtp)
    ImageView iviIconUtp;
    //endregion

    //region Default Variables
    private static final long SPLASH_SCREEN_DELAY = 2000;
    /**
     * Courses from the response's virtual schedule, which createCalendar lists as text. Only
     * calendarSuccess assigns it, so arrow navigation keeps the value from the last server load.
     */
    private List<CourseEntity> virtualSchedule = new ArrayList<>();
    private ClassVirtualAdapter classVirtualAdapter;
    private OnChangeNavigationFragment mListener;
    private CalendarRepository calendarRepository;
    private ExpandableListAdapter listAdapter;
    /**
     * Entries being shown. It starts as the full schedule from a load or reread, then
     * getWeekNotifications replaces it with a new list holding only the current week's entries.
     */
    private List<NotificationCourseEntity> notificationCourseEntityList;
    /**
     * Group keys in display order. Each key is the index, in notificationCourseEntityList, of the
     * last entry of a date group.
     */
    private List<Integer> listDataHeader;
    /**
     * Maps each key in listDataHeader to a subList view holding that date's entries.
     */
    private HashMap<Integer, List<NotificationCourseEntity>> listDataChild;
    private StudentScheduleData scheduleDataReserve;
    private CalendarPresenter calendarPresenter;
    private CalendarListener calendarListener;
    private SimpleDateFormat dateFormatter;
    private SynchronizeCalendar synchronizeCalendar;
    private UserEntity userEntity;
    /**
     * Day the shown week is built around, as dd/MM/yyyy. The arrows move it by seven days, and
     * getWeekNotifications2 may move it to another week that has entries.
     */
    private String currentDay;
    private boolean executed = false;
    /**
     * Grouping cursor shared by loadDataCalendar() and searchDay(). groupIndex is the next header
     * slot and startPosition is the first entry of the open group. Both return to 0 when a walk
     * reaches the last entry, and the next walk relies on that.
     */
    private int groupIndex;
    private int startPosition;
    /**
     * Set while the list is built when an entry falls on newActualDate or on the date held in
     * tomorrow. createCalendar resets it to false at the end.
     */
    public boolean actualDay = false;
    /**
     * Calendar that createCalendar steps forward one day at a time to compute tomorrow. onResume
     * starts it at newActualDate.
     */
    private Calendar c;

    /**
     * yyyy-MM-dd, the format of schedule dates and of newActualDate.
     */
    private SimpleDateFormat sdf;
    /**
     * Date after c as yyyy-MM-dd, compared with schedule dates as a second match besides
     * newActualDate.
     */
    private String tomorrow;
    /**
     * Group index the list selects after createCalendar fills it.
     */
    private int positionScroll;
    /**
     * currentDay rewritten as yyyy-MM-dd by substrings, so it compares directly with schedule_date
     * strings.
     */
    private String newActualDate = "";
    private BaseRepository baseRepository;
    /**
     * True after the right arrow, false after the left arrow and after onActivityCreated.
     * getWeekNotifications2 uses it to choose the direction to jump when the shown week has no
     * entries.
     */
    private boolean isBtnRigth;
    /**
     * Result of the last getWeekNotifications call, which is also assigned to
     * notificationCourseEntityList.
     */
    private List<NotificationCourseEntity> weekNotifications;
    //endregion

    //region Constructor and Listener
    public CalendarFragment() {
    }

    public static CalendarFragment newInstance() {
        CalendarFragment fragment = new CalendarFragment();
        return fragment;
    }

    /**
     * Stores the host as CalendarListener only if it implements that interface. Unlike
     * onAttach(Activity), this accepts a host that does not.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CalendarListener) {
            this.calendarListener = (CalendarListener) context;
        }
    }
    //endregion

    private void setScreenPosition() {
        // From KitKat on, the header gets 10dp of bottom padding; on older versions it gets none.
        // The icon gets 10dp on every side in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(10));
            iviIconUtp.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        } else {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
            iviIconUtp.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        }
    }

    @OnClick(R.id.llaGoCanvas)
    void onClickGoCanvas() {
        // ACTION_VIEW on a fixed URI. startActivity throws ActivityNotFoundException if no app on
        // the device can handle it.
        Uri uri = Uri.parse("https://canvas.example/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @OnClick(R.id.iviNextCalendar)
    void onClickCreateEvent() {
        // Navigation goes through mListener, which onAttach(Activity) sets and onDetach clears.
        mListener.nextActivity(CreateEventActivity.class, true);
    }

    //region Activity Methods
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The views used below were bound in onCreateView, which runs before onActivityCreated.
        super.onActivityCreated(savedInstanceState);
        setScreenPosition();
        isBtnRigth = false;
        synchronizeCalendar = new SynchronizeCalendar(getActivity());
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // From here on currentDay is read as dd/MM/yyyy. Characters 0-1 are the day, 3-4 the month
        // and 6-9 the year, and the substrings in this class depend on that layout.
        currentDay = DateUtils.getCurrentDate();
        userEntity = PreferencesHelper.getUserSession(getActivity());
        String week = getWeekName();
        // A missing session leaves the cycle label empty here. onResume later retries the session
        // and otherwise sends the user to login.
        String periodName = userEntity != null ? userEntity.getPeriod_name() : "";
        String nameDay = Date.getDaySPComplete(Date.getNumberDate(currentDay, "dd/MM/yyyy"));
        String nameMonth = Date.getMonthSP(Integer.parseInt(currentDay.substring(3, 5)));
        tviDateRange.setText(week);
        // Reorders the fields, so dd/MM/yyyy with day 05 and month 03 becomes yyyy-03-05, the form
        // schedule dates use.
        newActualDate = currentDay.substring(6, 10) + "-" + currentDay.substring(3, 5) + "-" + currentDay.substring(0, 2);
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Label made of the day name, the two-digit day, 'de' and the month name.
        tviDate.setText(nameDay + " " + currentDay.substring(0, 2) + " de " + nameMonth);
        tviCycle.setText(periodName);
        calendarRepository = new CalendarRepository(getActivity());
        baseRepository = new BaseRepository(getActivity());

        // Always expands the group and returns true, which consumes the tap so the list's default
        // collapse never runs.
        elviCalendar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                elviCalendar.expandGroup(groupPosition);
                return true;
            }
        });

        elviCalendar.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Entries of three kinds meet here. An entry with none of flag_event, flag_db or
                // flag_test is a course, and one with flag_event is an event. An entry flagged
                // only db or test matches neither branch, and the tap does nothing.
                final NotificationCourseEntity notificationCourseEntity = (NotificationCourseEntity) listAdapter.getChild(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                if (!notificationCourseEntity.isFlag_event() && !notificationCourseEntity.isFlag_db() && !notificationCourseEntity.isFlag_test()) {
                    // The course is stored as JSON inside the entry and copied field by field into
                    // a GradeEntity. Integer.parseInt throws NumberFormatException if
                    // registration_id or period_id is not numeric.
                    CourseEntity courseEntity = new Gson().fromJson(notificationCourseEntity.getCourseEntity(), CourseEntity.class);
                    GradeEntity gradeEntity = new GradeEntity();
                    gradeEntity.setRegistration_id(Integer.parseInt(courseEntity.getRegistration_id()));
                    gradeEntity.setPeriod_id(Integer.parseInt(courseEntity.getPeriod_id()));
                    gradeEntity.setPeriod_name(courseEntity.getPeriod_name());
                    gradeEntity.setCourse_id(courseEntity.getCourse_id());
                    gradeEntity.setSection_id(courseEntity.getSection_id());
                    gradeEntity.setSection_code(courseEntity.getSection_code());
                    gradeEntity.setTeacher_id(courseEntity.getTeacher_id());
                    gradeEntity.setCourse_code(courseEntity.getCourse_code());
                    gradeEntity.setCourse_name(courseEntity.getCourse_name());
                    gradeEntity.setCanvas(courseEntity.getCanvas());
                    gradeEntity.setFinalScore(courseEntity.getFinalscore());

                    // The grade is both saved to preferences and passed to GradeOptionActivity
                    // under the COURSE key.
                    PreferencesHelper.saveGrade(getActivity(), gradeEntity);

                    bundle.putParcelable("COURSE", gradeEntity);
                    CallScasLog.getInstance().registerScasLog(getActivity(), "TOPCCU");
                    mListener.nextData(GradeOptionActivity.class, bundle, true);
                } else if (notificationCourseEntity.isFlag_event()) {
                    // Event data is packed into classroom_description as '|'-separated fields.
                    // Limit -1 keeps trailing empty fields, so each field stays at a fixed
                    // position.
                    String[] pipe = notificationCourseEntity.getClassroom_description().split("\\|", -1);
                    String service = notificationCourseEntity.getType();
                    // The type string picks the screen. Each listed code opens
                    // StateReserveActivity with its own title, pipe[1] as CODE and the type as
                    // SERVICE. Any other type opens CalendarDetailActivity.
                    switch (service) {
                        case "100":
                            bundle.putString("TITLE", "Reserva de tablet");
                            bundle.putString("CODE", pipe[1]);
                            bundle.putString("SERVICE", service);
                            mListener.nextData(StateReserveActivity.class, bundle, true);
                            break;
                        case "101":
                            bundle.putString("TITLE", "Reserva de sala grupal");
                            bundle.putString("CODE", pipe[1]);
                            bundle.putString("SERVICE", service);
                            mListener.nextData(StateReserveActivity.class, bundle, true);
                            break;
                        case "104":
                            bundle.putString("TITLE", "Reserva de polideportivo");
                            bundle.putString("CODE", pipe[1]);
                            bundle.putString("SERVICE", service);
                            mListener.nextData(StateReserveActivity.class, bundle, true);
                            break;
                        case "105":
                            bundle.putString("TITLE", "Taller");
                            bundle.putString("CODE", pipe[1]);
                            bundle.putString("SERVICE", service);
                            mListener.nextData(StateReserveActivity.class, bundle, true);
                            break;
                        case "107":
                            bundle.putString("TITLE", "Reserva de evento cultural");
                            bundle.putString("CODE", pipe[1]);
                            bundle.putString("SERVICE", service);
                            mListener.nextData(StateReserveActivity.class, bundle, true);
                            break;
                        default:
                            // Other events are read by position: 0 course name, 1 description, 2
                            // start hour, 3 end hour, 4 campus, 5 classroom. Fewer than six fields
                            // throws ArrayIndexOutOfBoundsException. The tapped entry itself is
                            // rewritten from these fields before it is passed as EVENT.
                            notificationCourseEntity.setSchedule_hour_in(pipe[2]);
                            notificationCourseEntity.setSchedule_hour_out(pipe[3]);
                            String courseName = pipe[0];
                            CourseEntity courseEntity = new CourseEntity();
                            courseEntity.setCourse_name(courseName);
                            String courseEntityString = JSONUtils.generateJSONObject(courseEntity).toString();
                            notificationCourseEntity.setCourseEntity(courseEntityString);
                            notificationCourseEntity.setClassroom_description(pipe[5]);
                            notificationCourseEntity.setCampus_name(pipe[4]);
                            bundle.putString("DESCRIPTION", pipe[1]);
                            bundle.putSerializable("EVENT", notificationCourseEntity);
                            mListener.nextData(CalendarDetailActivity.class, bundle, true);
                            break;
                    }
                }
                // Returning false reports the child click as not consumed.
                return false;
            }
        });

        // Moves the shown week forward and rebuilds the list from the stored schedule rather than
        // from a new server request.
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The direction flag makes an empty target week jump forward. Both arrows are
                // re-enabled because getWeekNotifications2 decides again which one to disable.
                isBtnRigth = true;
                btnRight.setEnabled(true);
                btnLeft.setEnabled(true);
                btnLeft.setAlpha(1f);
                btnRight.setAlpha(1f);
                Calendar cal = Calendar.getInstance();
                Calendar calFut = Calendar.getInstance();

                try {
                    showLoadingCalendar(true);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                    // cal is currentDay plus 7 days and becomes the new currentDay. calFut is a
                    // further 7 days on and reaches getWeekNotifications2 only as curDay, which
                    // that method just logs.
                    cal.setTime(sdf2.parse(currentDay));
                    cal.add(Calendar.DATE, 7);
                    calFut.setTime(cal.getTime());
                    calFut.add(Calendar.DATE, 7);
                    currentDay = sdf2.format(cal.getTime());

                    // Keeps newActualDate in step with the moved currentDay.
                    newActualDate = currentDay.substring(6, 10) + "-" + currentDay.substring(3, 5) + "-" + currentDay.substring(0, 2);

                    try {
                        // Clears every stored calendar row before the schedule is synchronized
                        // again. An SQLException is only printed, and the rebuild goes on.
                        calendarRepository.removeAll(calendarRepository.findAll());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    // The full schedule is parsed again from the JSON stored under this path key
                    // for the student.
                    JsonEntity jsonEntity = baseRepository.getByIdString("/adapters/studentInfo/scheduleList/studentEvent/" + userEntity.getStudent_id() + "/0/0");
                    Gson gson = new Gson();
                    StudentScheduleResponse studentScheduleResponse = gson.fromJson(jsonEntity.getMessage(), StudentScheduleResponse.class);

                    notificationCourseEntityList = studentScheduleResponse.getData().getStudentSchedule();
                    List<NotificationCourseEntity> notifications = new ArrayList<>();
                    notifications.addAll(notificationCourseEntityList);
                    String cDay = sdf2.format(calFut.getTime());
                    // Order matters here. getWeekNotifications2 may move currentDay, so the week
                    // filter and the range label have to run after it.
                    getWeekNotifications2(notifications, cDay);
                    getWeekNotifications();
                    String week = getWeekName();
                    tviDateRange.setText(week);

                    // Sorts by start hour as strings. createCalendar sorts again by date and hour
                    // before grouping.
                    Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
                        @Override
                        public int compare(NotificationCourseEntity notificationCourseEntity, NotificationCourseEntity t1) {
                            return notificationCourseEntity.getSchedule_hour_in().compareTo(t1.getSchedule_hour_in());
                        }
                    });

                    // synchronize runs on a background thread, and onPostExecute runs
                    // createCalendar back on the main thread.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            synchronizeCalendar.synchronize(notificationCourseEntityList);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            createCalendar();
                        }
                    }.execute(null, null, null);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Mirror of the right arrow with -7 days.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the flag false, an empty target week jumps back to the latest earlier
                // entry.
                isBtnRigth = false;
                btnRight.setEnabled(true);
                btnLeft.setEnabled(true);
                btnLeft.setAlpha(1f);
                btnRight.setAlpha(1f);
                Calendar calFut = Calendar.getInstance();
                Calendar cal = Calendar.getInstance();

                try {
                    showLoadingCalendar(true);
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                    cal.setTime(sdf2.parse(currentDay));
                    // cal moves 7 days back and becomes currentDay. calFut is 7 days further back
                    // and is only logged by getWeekNotifications2.
                    cal.add(Calendar.DATE, -7);
                    calFut.setTime(cal.getTime());
                    calFut.add(Calendar.DATE, -7);
                    currentDay = sdf2.format(cal.getTime());

                    newActualDate = currentDay.substring(6, 10) + "-" + currentDay.substring(3, 5) + "-" + currentDay.substring(0, 2);

                    try {
                        calendarRepository.removeAll(calendarRepository.findAll());
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }

                    JsonEntity jsonEntity = baseRepository.getByIdString("/adapters/studentInfo/scheduleList/studentEvent/" + userEntity.getStudent_id() + "/0/0");
                    Gson gson = new Gson();
                    StudentScheduleResponse studentScheduleResponse = gson.fromJson(jsonEntity.getMessage(), StudentScheduleResponse.class);

                    notificationCourseEntityList = studentScheduleResponse.getData().getStudentSchedule();
                    List<NotificationCourseEntity> notifications = new ArrayList<>();
                    notifications.addAll(notificationCourseEntityList);
                    String cDay = sdf2.format(calFut.getTime());
                    getWeekNotifications2(notifications, cDay);
                    getWeekNotifications();
                    String week = getWeekName();
                    tviDateRange.setText(week);

                    Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
                        @Override
                        public int compare(NotificationCourseEntity notificationCourseEntity, NotificationCourseEntity t1) {
                            return notificationCourseEntity.getSchedule_hour_in().compareTo(t1.getSchedule_hour_in());
                        }
                    });

                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            synchronizeCalendar.synchronize(notificationCourseEntityList);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            createCalendar();
                        }
                    }.execute(null, null, null);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume resets the grouping cursor and the list fields, and shows the loading view,
        // before a fresh load.
        super.onResume();
        CallScasLog.getInstance().registerScasLog(getActivity(), "TCALEN");
        startPosition = 0;
        groupIndex = 0;
        positionScroll = 0;
        vieLoading.setVisibility(View.VISIBLE);
        notificationCourseEntityList = new ArrayList<>();
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        c = Calendar.getInstance();

        try {
            // c starts at newActualDate, which onActivityCreated or an arrow last set. A parse
            // failure leaves c at the present moment.
            c.setTime(sdf.parse(newActualDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Stored calendar rows are cleared before each load.
            calendarRepository.removeAll(calendarRepository.findAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The student id comes from the session held in memory or, failing that, from preferences,
        // and 0 is passed as both last-update values. With no session in either place the host
        // opens LoginActivity.
        if (userEntity != null) {
            loadDataCalendar(userEntity.getStudent_id(), 0, 0);
        } else {
            userEntity = PreferencesHelper.getUserSession(getActivity());
            if (userEntity != null) {
                loadDataCalendar(userEntity.getStudent_id(), 0, 0);
            } else {
                mListener.nextActivity(LoginActivity.class, false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Runs the generated binder, which fills the @Bind fields and attaches the click handlers
        // for llaGoCanvas and iviNextCalendar.
        ButterKnife.bind(this, view);
        return view;
    }
    //endregion

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host has to implement OnChangeNavigationFragment. Otherwise attaching fails with
            // a ClassCastException that names the host.
            mListener = (OnChangeNavigationFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference taken in onAttach(Activity).
        mListener = null;
    }

    /**
     * Left empty. Clicks are handled by the listeners set in onActivityCreated and by the binder.
     */
    @Override
    public void onClick(View view) {
    }

    private void setupRecyclerView() {

    }

    //region Presenter
    private CalendarView calendarView = new CalendarView() {
        @Override
        public void calendarSuccess(Object object) {
            // Keeps the loading view up while the week is worked out; createCalendar hides it.
            showLoadingCalendar(true);
            StudentScheduleData studentScheduleData = (StudentScheduleData) object;
            notificationCourseEntityList = studentScheduleData.getStudentSchedule();
            virtualSchedule = studentScheduleData.getVirtualSchedule();
            // The work below touches views, so it is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // While isBtnRigth is false, as it is after onActivityCreated, an empty
                    // current week moves currentDay back to the latest earlier entry. With no
                    // earlier entry it stays where it is.
                    getWeekNotifications2(notificationCourseEntityList, currentDay);
                    String week = getWeekName();
                    Log.v("fechadia", currentDay);
                    Log.v("fechasemana", week);
                    tviDateRange.setText(week);
                    getWeekNotifications();

                    Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
                        @Override
                        public int compare(NotificationCourseEntity notificationCourseEntity, NotificationCourseEntity t1) {
                            return notificationCourseEntity.getSchedule_hour_in().compareTo(t1.getSchedule_hour_in());
                        }
                    });

                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected Void doInBackground(Void... voids) {
                            synchronizeCalendar.synchronize(notificationCourseEntityList);
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            super.onPostExecute(aVoid);
                            createCalendar();
                        }
                    }.execute(null, null, null);
                }
            });
        }

        @Override
        public void calendarError(Object object) {
            // Both error callbacks wipe the session and the synced calendar, then force a new
            // login. getActivity() is null if the fragment is already detached, and then they do
            // nothing.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreferencesHelper.clearSession(getContext());
                    synchronizeCalendar.deleteCalendar();
                    mListener.nextActivity(LoginActivity.class, false);
                }
            });
        }

        // Handled exactly as calendarError.
        @Override
        public void calendarServerError(Object object) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreferencesHelper.clearSession(getContext());
                    synchronizeCalendar.deleteCalendar();
                    mListener.nextActivity(LoginActivity.class, false);
                }
            });
        }

        @Override
        public Context getContext() {
            return getActivity();
        }

        @Override
        public void showLoading(boolean state) {
            // Lets the presenter toggle the same loading view.
            showLoadingCalendar(state);
        }
    };

    /**
     * Splits entries by flag_db. Each flagged entry is deleted from calendarRepository and saved
     * again as a new row, and the others only get dateAndHour. Every entry ends with dateAndHour
     * set to schedule date, a space and start hour, which createCalendar later sorts on.
     */
    public void recalculateIndexesDatabase(List<NotificationCourseEntity> notificationCourseEntityList) {
        List<NotificationCourseEntity> notificationCourseEntityListCreatedByUser = new ArrayList<>();
        List<NotificationCourseEntity> notificationCourseEntityListService = new ArrayList<>();
        // Borrar los documentos por el flag_db
        for (int i = 0; i < notificationCourseEntityList.size(); i++) {
            if (notificationCourseEntityList.get(i).isFlag_db()) {
                calendarRepository.delete(notificationCourseEntityList.get(i));
                notificationCourseEntityList.get(i).setDateAndHour(notificationCourseEntityList.get(i).getSchedule_date() + " " + notificationCourseEntityList.get(i).getSchedule_hour_in());
                notificationCourseEntityListCreatedByUser.add(notificationCourseEntityList.get(i));
            } else {
                notificationCourseEntityList.get(i).setDateAndHour(notificationCourseEntityList.get(i).getSchedule_date() + " " + notificationCourseEntityList.get(i).getSchedule_hour_in());
                notificationCourseEntityListService.add(notificationCourseEntityList.get(i));
            }
        }

        // New ids continue after the highest service id. Service entries are sorted by schedule_id
        // as strings, the last one is parsed as an int, and user entry i gets that value plus i +
        // 1. With service ids 3 and 8, two user entries get 9 and 10. With no service entries,
        // user entries keep their own ids.
        if (notificationCourseEntityList.size() > 0 && notificationCourseEntityListCreatedByUser.size() > 0) {
            for (int i = 0; i < notificationCourseEntityListCreatedByUser.size(); i++) {
                NotificationCourseEntity notificationCourseEntity = new NotificationCourseEntity();
                if (notificationCourseEntityListService.size() != 0) {
                    Collections.sort(notificationCourseEntityListService, new Comparator<NotificationCourseEntity>() {
                        @Override
                        public int compare(NotificationCourseEntity notificationCourseEntity, NotificationCourseEntity t1) {
                            return notificationCourseEntity.getSchedule_id().compareTo(t1.getSchedule_id());
                        }
                    });
                    int lastIndex = Integer.parseInt(notificationCourseEntityListService.get(notificationCourseEntityListService.size() - 1).getSchedule_id());
                    notificationCourseEntity.setSchedule_id(String.valueOf(lastIndex + i + 1));
                } else {
                    notificationCourseEntity.setSchedule_id(notificationCourseEntityListCreatedByUser.get(i).getSchedule_id());
                }
                // All other fields are copied from the user entry, and the period name comes from
                // the session userEntity.
                notificationCourseEntity.setCourse(notificationCourseEntityListCreatedByUser.get(i).getCourse());
                notificationCourseEntity.setCourseEntity(notificationCourseEntityListCreatedByUser.get(i).getCourseEntity());
                notificationCourseEntity.setSchedule_date(notificationCourseEntityListCreatedByUser.get(i).getSchedule_date());
                notificationCourseEntity.setSchedule_week_day(notificationCourseEntityListCreatedByUser.get(i).getSchedule_week_day());
                notificationCourseEntity.setClassroom_description(notificationCourseEntityListCreatedByUser.get(i).getClassroom_description());
                notificationCourseEntity.setClassroom_description(notificationCourseEntityListCreatedByUser.get(i).getClassroom_description());
                notificationCourseEntity.setCampus_name(notificationCourseEntityListCreatedByUser.get(i).getCampus_name());
                notificationCourseEntity.setSchedule_hour_in(notificationCourseEntityListCreatedByUser.get(i).getSchedule_hour_in());
                notificationCourseEntity.setSchedule_hour_out(notificationCourseEntityListCreatedByUser.get(i).getSchedule_hour_out());
                notificationCourseEntity.setFlag_test(notificationCourseEntityListCreatedByUser.get(i).isFlag_test());
                notificationCourseEntity.setFlag_event(notificationCourseEntityListCreatedByUser.get(i).isFlag_event());
                notificationCourseEntity.setFlag_db(notificationCourseEntityListCreatedByUser.get(i).isFlag_db());
                notificationCourseEntity.setLastupdate(notificationCourseEntityListCreatedByUser.get(i).getLastupdate());
                notificationCourseEntity.setPeriodName(userEntity.getPeriod_name());
                notificationCourseEntity.setDateAndHour(notificationCourseEntityListCreatedByUser.get(i).getSchedule_date() + " " + notificationCourseEntityListCreatedByUser.get(i).getSchedule_hour_in());
                calendarRepository.create(notificationCourseEntity);
            }
        }
    }

    /**
     * Sorts the caller's list in place, newest lastupdate first, and saves the lastupdate of the
     * first non-event entry, which is the highest among them. With no non-event entry, nothing is
     * saved.
     */
    public void getLastUpdateSchedule(List<NotificationCourseEntity> notificationCourseEntityList) {
        Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
            @Override
            public int compare(NotificationCourseEntity lhs, NotificationCourseEntity rhs) {
                return rhs.getLastupdate() - lhs.getLastupdate();
            }
        });

        List<NotificationCourseEntity> notificationCourseEntityListSort = notificationCourseEntityList;
        for (NotificationCourseEntity notificationCourseEntity : notificationCourseEntityListSort) {
            if (!notificationCourseEntity.isFlag_event()) {
                PreferencesHelper.saveScheduleLastUpdate(getActivity(), notificationCourseEntity.getLastupdate());
                break;
            }
        }
    }

    /**
     * Same as above, but for event entries, stored through saveEventLastUpdate.
     */
    public void getLastUpdateEvent(List<NotificationCourseEntity> notificationCourseEntityList) {
        Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
            @Override
            public int compare(NotificationCourseEntity lhs, NotificationCourseEntity rhs) {
                return rhs.getLastupdate() - lhs.getLastupdate();
            }
        });

        List<NotificationCourseEntity> notificationCourseEntityListSort = notificationCourseEntityList;
        for (NotificationCourseEntity notificationCourseEntity : notificationCourseEntityListSort) {
            if (notificationCourseEntity.isFlag_event()) {
                PreferencesHelper.saveEventLastUpdate(getActivity(), notificationCourseEntity.getLastupdate());
                break;
            }
        }
    }

    /**
     * Same date grouping as loadDataCalendar(). It also sets positionScroll to the first group
     * whose key entry falls on newActualDate or on tomorrow, and sets actualDay at that point. The
     * final group is added without that check.
     */
    public void searchDay() {
        actualDay = false;
        for (int i = 0; i < notificationCourseEntityList.size(); i++) {
            if (i + 1 < notificationCourseEntityList.size()) {
                if (!notificationCourseEntityList.get(i).getSchedule_date().equals(notificationCourseEntityList.get(i + 1).getSchedule_date())) {
                    listDataHeader.add(i);
                    if (!actualDay) {
                        if (newActualDate.equals(notificationCourseEntityList.get(i).getSchedule_date())) {
                            positionScroll = listDataHeader.size() - 1;
                            actualDay = true;
                        } else if (tomorrow.equals(notificationCourseEntityList.get(i).getSchedule_date())) {
                            positionScroll = listDataHeader.size() - 1;
                            actualDay = true;
                        }
                    }
                    listDataChild.put(listDataHeader.get(groupIndex), notificationCourseEntityList.subList(startPosition, i + 1));
                    ++groupIndex;
                    startPosition = i + 1;
                }
            } else {
                listDataHeader.add(i);
                listDataChild.put(listDataHeader.get(groupIndex), notificationCourseEntityList.subList(startPosition, notificationCourseEntityList.size()));
                groupIndex = 0;
                startPosition = 0;
            }
        }
    }
    //endregion

    //region Methods
    private void loadDataCalendar(String studentId, Integer scheduleLastUpdate, Integer eventLastUpdate) {
        // A new presenter is made for each load, and its results come back through calendarView.
        // Both last-update values are passed through unchanged.
        calendarPresenter = new CalendarPresenter(calendarView, getActivity());
        ScheduleEntity scheduleEntity = new ScheduleEntity();
        scheduleEntity.setStudentId(studentId);
        scheduleEntity.setScheduleLatUpdate(scheduleLastUpdate);
        scheduleEntity.setEventLastUpdate(eventLastUpdate);
        calendarPresenter.loadCalendar(scheduleEntity);
    }

    /**
     * Rebuilds the list from notificationCourseEntityList one second later, on the calling
     * thread's looper. Every caller here runs it from onPostExecute, so that is the main thread.
     * Any exception inside is swallowed, and the list keeps what it showed before.
     */
    private void createCalendar() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    vieLoading.setVisibility(View.GONE);
                    // Virtual classes become one line each, '- name (hours hrs)', joined by
                    // newlines with none after the last line; c holds the last index. When the
                    // list is empty or null, llaClassVirtual keeps its current visibility.
                    if (virtualSchedule != null && virtualSchedule.size() > 0) {
                        llaClassVirtual.setVisibility(View.VISIBLE);
                        String data = new String();
                        int c = virtualSchedule.size() - 1;
                        for (int i = 0; i < virtualSchedule.size(); i++) {
                            data = data + "- " + virtualSchedule.get(i).getCourse_name() + " (" + virtualSchedule.get(i).getVirtual_hours() + " hrs)";
                            if (i != c) {
                                data = data + "\n";
                            }
                        }
                        tviInfClasesVirtuales.setText(data);
                    }

                    listDataHeader = new ArrayList<>();
                    listDataChild = new HashMap<>();

                    // Re-applies the week filter for currentDay's week before the list is checked
                    // for entries.
                    getWeekNotifications();

                    if (notificationCourseEntityList.size() > 0) {
                        // This is the same list object, so the two sorts inside the calls below
                        // reorder notificationCourseEntityList itself by lastupdate. The date sort
                        // further down restores display order.
                        List<NotificationCourseEntity> notificationCourseEntityListTemporal = notificationCourseEntityList;

                        getLastUpdateSchedule(notificationCourseEntityListTemporal);

                        getLastUpdateEvent(notificationCourseEntityListTemporal);

                        // Sets dateAndHour on every entry, which the sort below reads, and saves
                        // user-created rows again with new ids.
                        recalculateIndexesDatabase(notificationCourseEntityList);

                        listDataHeader = new ArrayList<>();
                        getWeekNotifications();

                        // Sorts by the 'date hour' string. With yyyy-MM-dd dates, entries of one
                        // day end up next to each other in date order, which grouping by date
                        // needs.
                        Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
                            @Override
                            public int compare(NotificationCourseEntity lhs, NotificationCourseEntity rhs) {
                                int compare = lhs.getDateAndHour().compareTo(rhs.getDateAndHour());
                                return compare;
                            }
                        });

                        // Each pass moves c one more day, so tomorrow runs through successive days
                        // after c's start. actualDay is set if any entry falls on newActualDate or
                        // on one of those days.
                        for (int index = 0; index < notificationCourseEntityList.size(); ++index) {
                            c.add(Calendar.DATE, 1);
                            tomorrow = sdf.format(c.getTime());
                            if (newActualDate.equals(notificationCourseEntityList.get(index).getSchedule_date())) {
                                actualDay = true;
                            } else if (tomorrow.equals(notificationCourseEntityList.get(index).getSchedule_date())) {
                                actualDay = true;
                            }
                        }

                        // This branch first resets c and tomorrow to the day after newActualDate,
                        // then groups with loadDataCalendar(). The else branch groups without the
                        // reset.
                        if (actualDay) {
                            for (int l = 0; l < notificationCourseEntityList.size(); l++) {
                                c = Calendar.getInstance();
                                try {
                                    c.setTime(sdf.parse(newActualDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                c.add(Calendar.DATE, 1);
                                tomorrow = sdf.format(c.getTime());

                                if (actualDay) {
                                    loadDataCalendar();
                                    break;
                                } else {
                                    searchDay();
                                }
                            }
                        } else {
                            loadDataCalendar();
                        }

                        // The grouping's positionScroll is replaced. The list selects the group
                        // holding an entry dated on the device's current date, or group 0 if the
                        // shown week has none.
                        positionScroll = 0;
                        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild, mListener);

                        for (Map.Entry<Integer, List<NotificationCourseEntity>> entry : listDataChild.entrySet()) {
                            List<NotificationCourseEntity> notifications = entry.getValue();
                            for (int l = 0; l < notifications.size(); l++) {
                                Calendar cal = Calendar.getInstance();
                                String date1 = notifications.get(l).getSchedule_date();
                                String date = sdf.format(cal.getTime());
                                if (date.equals(date1)) {
                                    positionScroll = listDataHeader.indexOf(entry.getKey());
                                    break;
                                }
                            }
                        }

                        // Every group is expanded and then positionScroll is selected. A failure
                        // here is ignored.
                        elviCalendar.setAdapter(listAdapter);
                        if (listDataHeader != null) {
                            try {
                                for (int i = 0; i < listDataHeader.size(); i++) {
                                    elviCalendar.expandGroup(i);
                                }
                                elviCalendar.setSelectedGroup(positionScroll);
                            } catch (Exception e) {
                            }
                        }
                        // Cleared so the next build starts with actualDay unset.
                        actualDay = false;
                    } else {
                        // An empty week still gets an empty adapter, so the groups of the previous
                        // week disappear.
                        listDataHeader = new ArrayList<>();
                        listDataChild = new HashMap<>();
                        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild, mListener);
                        elviCalendar.setAdapter(listAdapter);
                    }
                } catch (Exception e) {
                }
            }
        }, 1000);
    }

    public void showLoadingCalendar(boolean state) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space in the layout.
        int process = state ? View.VISIBLE : View.GONE;
        vieLoading.setVisibility(process);
    }

    /**
     * Groups the date-sorted list into runs of equal schedule_date. When entry i's date differs
     * from entry i+1's, index i becomes a header and entries startPosition to i become its
     * children, and the last entry closes the final group. For dates A, A, B the headers are 1 and
     * 2, with children [0, 1] and [2]. Children are subList views of notificationCourseEntityList.
     */
    public void loadDataCalendar() {
        for (int i = 0; i < notificationCourseEntityList.size(); i++) {
            if (i + 1 < notificationCourseEntityList.size()) {
                if (!notificationCourseEntityList.get(i).getSchedule_date().equals(notificationCourseEntityList.get(i + 1).getSchedule_date())) {
                    listDataHeader.add(i);
                    positionScroll = listDataHeader.size() - 1;
                    listDataChild.put(listDataHeader.get(groupIndex), notificationCourseEntityList.subList(startPosition, i + 1));
                    ++groupIndex;
                    startPosition = i + 1;
                }
            } else {
                listDataHeader.add(i);
                listDataChild.put(listDataHeader.get(groupIndex), notificationCourseEntityList.subList(startPosition, notificationCourseEntityList.size()));
                groupIndex = 0;
                startPosition = 0;
            }
        }
        // positionScroll ends on the last group, or -1 for an empty list.
        positionScroll = listDataHeader.size() - 1;
    }

    /**
     * Keeps the entries whose schedule_date falls in the same Monday-first week, within the same
     * week-based year, as currentDay. It replaces notificationCourseEntityList with that new list
     * and returns its size. Comparing getWeekYear instead of the calendar year keeps a week that
     * crosses the new year together. If currentDay fails to parse, the present week is used, and
     * an entry whose date fails to parse is treated as the present moment.
     */
    private int getWeekNotifications() {
        Log.v("OMGcurrentDay", currentDay);
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);

        try {
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            cal.setTime(sdf2.parse(currentDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        weekNotifications = new ArrayList<>();

        for (NotificationCourseEntity n : notificationCourseEntityList){
            Calendar calendar = Calendar.getInstance();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);

            try {
                calendar.setTime(sdf.parse(n.getSchedule_date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            boolean sameWeek = cal.get(Calendar.WEEK_OF_YEAR) == calendar.get(Calendar.WEEK_OF_YEAR) ? true : false;
            boolean sameYear = cal.getWeekYear() == calendar.getWeekYear() ? true : false;
            if(sameWeek && sameYear){
                weekNotifications.add(n);
            }
        }
        Log.v("weekNotifications", weekNotifications.size()+"");
        notificationCourseEntityList = weekNotifications;
        return weekNotifications.size();
    }

    /**
     * Chooses the week to show and the arrows to enable. It counts entries in currentDay's week
     * and, for the other entries, how many lie before or after it and which is nearest on each
     * side. The week always comes from currentDay, and curDay is only logged.
     */
    private int getWeekNotifications2(List<NotificationCourseEntity> nots, String curDay) {

        Log.v("OMGcurrentDay", curDay);
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int datesbefore;
        int datesafter;
        int datesweek;


        try {
            datesbefore = 0;
            datesafter = 0;
            datesweek = 0;
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            cal.setTime(sdf2.parse(currentDay));
            cal.setFirstDayOfWeek(Calendar.MONDAY);
            Calendar nextDate = null;
            Calendar previousDate = null;
            int actualweek = cal.get(Calendar.WEEK_OF_YEAR);
            int actualyear = cal.getWeekYear();
            List<Calendar> weekNotsCalendar = new ArrayList<>();
            for (NotificationCourseEntity n : nots) {
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.setTime(sdf.parse(n.getSchedule_date()));
                boolean sameWeek = actualweek == calendar.get(Calendar.WEEK_OF_YEAR) ? true : false;
                boolean sameYear = actualyear == calendar.getWeekYear() ? true : false;
                if (sameWeek && sameYear) {
                    datesweek++;
                } else {
                    weekNotsCalendar.add(calendar);
                    if (calendar.getTimeInMillis() > cal.getTimeInMillis()) {
                        datesafter++;
                        if (nextDate == null) {
                            nextDate = calendar;
                        }
                        if (calendar.getTimeInMillis() < nextDate.getTimeInMillis()) {
                            nextDate = calendar;
                        }
                    } else {
                        if (previousDate == null) {
                            previousDate = calendar;
                        }
                        if (calendar.getTimeInMillis() > previousDate.getTimeInMillis()) {
                            previousDate = calendar;
                        }
                        datesbefore++;
                    }

                }

            }
            // An empty week moves currentDay. It goes forward to the nearest later entry when
            // isBtnRigth is true and one exists, or back to the latest earlier entry when
            // isBtnRigth is false and one exists, and then the before and after counts are redone
            // around the new date. Example: after the right arrow the week is empty, with one
            // entry two weeks back and one next week. cal moves to next week's entry, the recount
            // gives 1 before and 0 after, and only the right arrow is disabled.
            if (datesweek == 0) {
                if ((datesafter > 0 && isBtnRigth) || (datesbefore > 0 && !isBtnRigth)) {
                    if (previousDate == null) {
                        isBtnRigth = true;
                    }
                    if (datesafter > 0 && isBtnRigth && nextDate != null) {
                        cal = nextDate;
                    } else if (datesbefore > 0 && previousDate != null) {
                        cal = previousDate;
                    }
                    datesbefore = 0;
                    datesafter = 0;
                    actualweek = cal.get(Calendar.WEEK_OF_YEAR);
                    actualyear = cal.getWeekYear();
                    for (Calendar c : weekNotsCalendar) {
                        boolean sameWeek = actualweek == c.get(Calendar.WEEK_OF_YEAR) ? true : false;
                        boolean sameYear = actualyear == c.getWeekYear() ? true : false;
                        if (!sameWeek || !sameYear) {
                            if (c.getTimeInMillis() > cal.getTimeInMillis()) {
                                datesafter++;
                            } else {
                                datesbefore++;
                            }

                        }

                    }
                }

                // Without a jump, cal still holds the parsed currentDay, so currentDay is written
                // back unchanged.
                if (cal != null) {
                    currentDay = sdf2.format(cal.getTime());
                } else {
                    Log.v("fechaNull", currentDay);
                }
            }
            // The return value is the number of entries outside the original week.
            datesweek = weekNotsCalendar.size();
            // The arrows are only disabled here; the arrow click handlers re-enable both.
            if (datesbefore == 0) {
                btnLeft.setEnabled(false);
                btnLeft.setAlpha(0.4f);
            }
            if (datesafter == 0) {
                btnRight.setEnabled(false);
                btnRight.setAlpha(0.4f);
            }

        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure skips the arrow update and returns 0.
            datesweek = 0;
        }

        return datesweek;
    }

    /**
     * Builds the range label for the Monday-to-Sunday week around currentDay, or returns an empty
     * string if currentDay does not parse.
     */
    private String getWeekName() {
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
        String week = "";

        try {
            cal.setTime(sdf2.parse(currentDay));
            cal2.setTime(sdf2.parse(currentDay));
            cal.setFirstDayOfWeek(Calendar.SUNDAY);
            cal2.setFirstDayOfWeek(Calendar.SUNDAY);

            // Finds the Monday and Sunday around currentDay. For example, on Wednesday 06/03/2024
            // the range runs from 04 Mar (start -2) to 10 Mar (end +4). On a Sunday, start is -6
            // and end is 0, so the label shows the week ending that Sunday.
            int start = -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7);
            int end = (8 - cal2.get(Calendar.DAY_OF_WEEK)) % 7;

            cal.add(Calendar.DATE, start);
            cal2.add(Calendar.DATE, end);

            int m = cal.get(Calendar.MONTH) + 1;
            int m2 = cal2.get(Calendar.MONTH) + 1;

            // Months are cut to their first three characters and days are zero-padded to two
            // digits, with no space between day and month. Day 4 of month 3 gives '04' followed by
            // the first three letters of getMonthSP(3).
            String strMonth = Date.getMonthSP(m).substring(0, 3);
            String strMonth2 = Date.getMonthSP(m2).substring(0, 3);

            week = "Semana del " + (cal.get(Calendar.DAY_OF_MONTH) > 9 ? "" + cal.get(Calendar.DAY_OF_MONTH) :
                    "0" + cal.get(Calendar.DAY_OF_MONTH)) + strMonth + " al " +
                    (cal2.get(Calendar.DAY_OF_MONTH) > 9 ? "" + cal2.get(Calendar.DAY_OF_MONTH) :
                            "0" + cal2.get(Calendar.DAY_OF_MONTH)) + strMonth2;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return week;
    }
    //endregion

    //region Public Methods
    public interface CalendarListener {
        /**
         * Optional host callback, stored by onAttach(Context) only when the host implements it.
         */
        void loadDialogCommunication();
    }
    //endregion
}
