/*
 * Shows the logged-in student's schedule in an expandable list with one group per date, and opens
 * a detail or grade screen when an entry is tapped. onActivityCreated reads the user session,
 * derives today's date as yyyy-MM-dd, and sets the header texts and list listeners. onResume runs
 * afterwards in the lifecycle: it resets the grouping state and asks CalendarPresenter for the
 * schedule. The presenter reports back through calendarSuccess or calendarError; on success the
 * entries are sorted and split into date groups by loadDataCalendar(). The grouping fields are
 * shared by every builder method and must start empty, with both counters at zero.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.support.design.widget.CoordinatorLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sybebex.ospcore.util.DateUtils;
import com.sybebex.ospcore.util.JSONUtils;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.entity.core.ScheduleEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.response.core.StudentScheduleData;
import com.dravetia.projects.utpmovil.presenter.core.CalendarPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.storage.SynchronizeCalendar;
import com.dravetia.projects.utpmovil.storage.db.CalendarRepository;
import com.dravetia.projects.utpmovil.utils.Date;
import com.dravetia.projects.utpmovil.view.activity.core.CalendarDetailActivity;
import com.dravetia.projects.utpmovil.view.activity.core.grade.GradeOptionActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.ExpandableListAdapter;
import com.dravetia.projects.utpmovil.view.core.CalendarView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class Calendar3Fragment extends Fragment implements CalendarView, View.OnClickListener{

    private static final long SPLASH_SCREEN_DELAY = 2000;
    @Bind(R.id.llaHeaderUtp)
    CoordinatorLayout llaHeaderUtp;
    @Bind(R.id.tviDate)
    TextView tviDate;
    @Bind(R.id.tviCycle)
    TextView tviCycle;
    @Bind(R.id.elviCalendar)
    ExpandableListView elviCalendar;
    @Bind(R.id.vieLoading)
    View vieLoading;
    private ExpandableListAdapter listAdapter;
    /**
     * Keys of listDataChild are the values in listDataHeader. Each header is the index, in the
     * sorted list, of the last entry of its date group, and it maps to the sublist holding that
     * group.
     */
    private HashMap<Integer, List<NotificationCourseEntity>> listDataChild;
    private List<Integer> listDataHeader;
    private CalendarPresenter calendarPresenter;
    private CalendarRepository calendarRepository;
    private OnChangeNavigationFragment mListener;
    private String currentDay;
    private SimpleDateFormat dateFormatter;
    private Calendar c;
    private SimpleDateFormat sdf;
    /**
     * groupIndex is the position of the next header to be added, and startPosition is the index
     * where the current group begins; both go back to zero after the last group is stored.
     */
    private int groupIndex, startPosition;
    /**
     * The group to select after building; it becomes -1 when there are no entries, because it is
     * set to the header count minus one.
     */
    private int positionScroll;
    /**
     * The day after newActualDate, in yyyy-MM-dd; it is only assigned in createCalendar, and
     * searchDay needs it set beforehand.
     */
    private String tomorrow;
    private UserEntity userEntity;
    /**
     * Set when an entry falls on today or tomorrow; createCalendar clears it after the list is
     * shown.
     */
    public boolean actualDay = false;
    private SynchronizeCalendar synchronizeCalendar;
    /**
     * Today's date as yyyy-MM-dd; it stays empty until onActivityCreated runs.
     */
    private String newActualDate = "";
    private static final int TYPE_DAY_VIEW = 1;
    private static final int TYPE_THREE_DAY_VIEW = 2;
    private static final int TYPE_WEEK_VIEW = 3;
    private List<NotificationCourseEntity> notificationCourseEntityList;
    public Calendar3Fragment() {
        // Required empty public constructor
    }

    public static Calendar3Fragment newInstance() {
        Calendar3Fragment fragment = new Calendar3Fragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters and collections are reset so a new response is grouped from header 0 instead of
        // being added to the groups of an earlier visit.
        startPosition = 0;
        groupIndex = 0;
        positionScroll = 0;
        vieLoading.setVisibility(View.VISIBLE);
        notificationCourseEntityList = new ArrayList<>();
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        // c starts at today's date; if newActualDate cannot be parsed, the exception is only
        // printed and c keeps the current time.
        c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(newActualDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both last-update values are sent as 0; userEntity must already be loaded by
        // onActivityCreated.
        loadDataCalendar(userEntity.getStudent_id(),0,0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Fields annotated with @Bind are filled from the inflated view here, so they stay null
        // until onCreateView has run.
        ButterKnife.bind(this,view);
        return view;
    }

    private void loadDataCalendar(String studentid,Integer scheduledate,Integer eventDate) {
        // A new presenter is created for every request and is given this fragment as its
        // CalendarView, so results come back through calendarSuccess or calendarError.
        calendarPresenter = new CalendarPresenter(this,getActivity());
        ScheduleEntity scheduleEntity = new ScheduleEntity();
        scheduleEntity.setStudentId(studentid);
        scheduleEntity.setScheduleLatUpdate(scheduledate);
        scheduleEntity.setEventLastUpdate(eventDate);
        calendarPresenter.loadCalendar(scheduleEntity);

    }

    @Override
    public void calendarSuccess(Object object) {
        // The loading view is hidden once the schedule has arrived.
        showLoadingCalendar(false);
        // The cast assumes the presenter hands over a StudentScheduleData; any other type throws
        // ClassCastException.
        StudentScheduleData studentScheduleData = (StudentScheduleData)object;
        notificationCourseEntityList = studentScheduleData.getStudentSchedule();
        // Sorting by "yyyy-MM-dd" date and then start hour keeps same-date entries adjacent, since
        // grouping below splits wherever the date changes.
        Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
            public int compare(NotificationCourseEntity notificationCourseEntity1, NotificationCourseEntity notificationCourseEntity2) {
                return (notificationCourseEntity1.getSchedule_date() + " " + notificationCourseEntity1.getSchedule_hour_in()).compareTo(notificationCourseEntity2.getSchedule_date() + " " + notificationCourseEntity2.getSchedule_hour_in());
            }
        });
        // Grouping relies on the sort above and on the counters that onResume reset.
        createCalendar2();
    }



    @Override
    public void calendarError(Object object) {
        // On error the loading view is hidden and no adapter is changed.
        showLoadingCalendar(false);
    }

    @Override
    public void calendarServerError(Object object) {

    }






    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showLoading(boolean state) {

    }

    @Override
    public void onClick(View v) {

    }

    private void setScreenPosition() {
        // From KitKat on, the header gets 15 dp of top padding; older versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(15), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }else{
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }


    /**
     * Builds the same date groups as loadDataCalendar(), but positionScroll points at the first
     * group whose last entry is dated today, or else tomorrow, instead of at the last group. Only
     * boundaries between two dates are checked, so the final group is never the one chosen, and if
     * nothing matches, positionScroll keeps its earlier value. Example: dates A,A,B with A as
     * today give headers [1,2] and positionScroll 0.
     */
    public void searchDay() {
        actualDay = false;
        for (int i = 0; i < notificationCourseEntityList.size(); i++) {

            if (i + 1 < notificationCourseEntityList.size()){
                if(!notificationCourseEntityList.get(i).getSchedule_date().equals(notificationCourseEntityList.get(i+1).getSchedule_date())){
                    listDataHeader.add(i);
                    if (!actualDay) {
                        if (newActualDate.equals(notificationCourseEntityList.get(i).getSchedule_date())){
                            positionScroll = listDataHeader.size() - 1;
                            actualDay = true;
                        }else if(tomorrow.equals(notificationCourseEntityList.get(i).getSchedule_date())){
                            positionScroll = listDataHeader.size() - 1;
                            actualDay = true;
                        }
                    }
                    // listDataHeader.get(groupIndex) is the header just added, because groupIndex
                    // equals the number of earlier headers.
                    listDataChild.put(listDataHeader.get(groupIndex),notificationCourseEntityList.subList(startPosition, i+1));
                    groupIndex++;
                    startPosition = i + 1;
                }
            }else {
                listDataHeader.add(i);
                listDataChild.put(listDataHeader.get(groupIndex), notificationCourseEntityList.subList(startPosition,notificationCourseEntityList.size()));
                groupIndex = 0;
                startPosition = 0;
            }
        }
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);;
        // mListener stays null when the host activity does not implement
        // OnChangeNavigationFragment; the child click handler relies on it being set.
        if (getActivity() instanceof OnChangeNavigationFragment) {
            mListener = (OnChangeNavigationFragment) getActivity();
        }
        setScreenPosition();
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        // currentDay is handled as dd/MM/yyyy: the day is at characters 0-2, the month at 3-5 and
        // the year at 6-10.
        currentDay = DateUtils.getCurrentDate();

        userEntity = PreferencesHelper.getUserSession(getActivity());
        tviCycle.setText(userEntity.getPeriod_name());
        String nameDay = Date.getDaySPComplete(Date.getNumberDate(currentDay, "dd/MM/yyyy"));
        String nameMonth = Date.getMonthSP(Integer.parseInt(currentDay.substring(3, 5)));

        // Rearranged to yyyy-MM-dd so it can be compared directly with schedule dates and parsed
        // by sdf.
        newActualDate = currentDay.substring(6,10)+"-"+currentDay.substring(3,5) +"-"+currentDay.substring(0,2);
        sdf = new SimpleDateFormat("yyyy-MM-dd");

        // The header reads as the day name, the day number, "de" and the month name.
        tviDate.setText(nameDay+" "+currentDay.substring(0, 2)+ " de "+nameMonth);
        elviCalendar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Tapping a group only expands it. Returning true marks the click as handled, so
                // the list's own toggle never collapses a group.
                elviCalendar.expandGroup(groupPosition);
                return true;
            }
        });
        elviCalendar.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Entries flagged as event, db or test open CalendarDetailActivity with the entry
                // stored under "EVENT"; plain classes open the grade options for their course.
                NotificationCourseEntity notificationCourseEntity = (NotificationCourseEntity) listAdapter.getChild(groupPosition, childPosition);
                Bundle bundle = new Bundle();
                if (notificationCourseEntity.isFlag_event() || notificationCourseEntity.isFlag_db() ||
                        notificationCourseEntity.isFlag_test()) {


                    // For a final exam, the course name gets the "Examen Final - " prefix, and the
                    // JSON is written back into the list entry itself, not into a copy.
                    if (notificationCourseEntity.isFlag_test()) {
                        CourseEntity courseEntity = new Gson().fromJson(notificationCourseEntity.getCourseEntity(), CourseEntity.class);
                        String nameCourse = courseEntity.getCourse_name();
                        courseEntity.setCourse_name("Examen Final - " + nameCourse);
                        String json = JSONUtils.generateJSONObject(courseEntity).toString();
                        notificationCourseEntity.setCourseEntity(json);
                    }
                    if (notificationCourseEntity.isFlag_event()) {
                        // Event data is packed in the classroom description, separated by '|'
                        String line = notificationCourseEntity.getClassroom_description();
                        notificationCourseEntity = new Gson().fromJson(new Gson().toJson(notificationCourseEntity), NotificationCourseEntity.class);
                        // Expected layout: name|description|hour in|hour out|campus|classroom.
                        // Fewer than six fields throws ArrayIndexOutOfBoundsException. The fields
                        // are written to a copy, so the stored entry keeps its packed description.
                        String[] tokens = line.split("\\|", -1);
                        notificationCourseEntity.setSchedule_hour_in(tokens[2]);
                        notificationCourseEntity.setSchedule_hour_out(tokens[3]);
                        String nameCourse = tokens[0];
                        CourseEntity courseEntity = new CourseEntity();
                        courseEntity.setCourse_name(nameCourse);
                        String json = JSONUtils.generateJSONObject(courseEntity).toString();
                        notificationCourseEntity.setCourseEntity(json);
                        notificationCourseEntity.setClassroom_description(tokens[5]);
                        notificationCourseEntity.setCampus_name(tokens[4]);
                        // The event description goes into the bundle under "DESCRIPTION",
                        // alongside the entity.
                        bundle.putString("DESCRIPTION", tokens[1]);
                    }

                    bundle.putSerializable("EVENT", notificationCourseEntity);
                    mListener.nextData(CalendarDetailActivity.class, bundle, true);

                } else {


                    // A regular class becomes a GradeEntity built from the course JSON.
                    // Registration and period ids are parsed with Integer.parseInt, so a
                    // non-numeric value throws NumberFormatException.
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

                    // The grade is saved to preferences and is also passed as a Parcelable under
                    // "COURSE".
                    PreferencesHelper.saveGrade(getActivity(), gradeEntity);
                    bundle.putParcelable("COURSE", gradeEntity);
                    mListener.nextData(GradeOptionActivity.class, bundle, true);

                }


                // Returning false leaves the click unhandled for the list.
                return false;
            }
        });

    }



    /**
     * Runs its work one second later on a Handler tied to the calling thread's Looper. It hides
     * the loading view, sorts by getDateAndHour, builds the groups and attaches an expanded
     * adapter; any exception inside is swallowed.
     */
    private void createCalendar() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    vieLoading.setVisibility(View.GONE);
                    listDataHeader = new ArrayList<>();
                    listDataChild = new HashMap<>();

                    if(notificationCourseEntityList.size()>0){

                        List<NotificationCourseEntity> notificationList = notificationCourseEntityList;
                        listDataHeader = new ArrayList<>();
                        Collections.sort(notificationCourseEntityList, new Comparator<NotificationCourseEntity>() {
                            public int compare(NotificationCourseEntity u1, NotificationCourseEntity u2) {
                                int comparedDate = u1.getDateAndHour().compareTo(u2.getDateAndHour());
                                return comparedDate;
                            }
                        });

                        for(int i = 0;i<notificationCourseEntityList.size();i++){
                            // c moves one day further on every entry, so tomorrow is a different
                            // date on each pass; c must already hold a date set by onResume.
                            c.add(Calendar.DATE, 1);
                            tomorrow = sdf.format(c.getTime());
                            if (newActualDate.equals(notificationCourseEntityList.get(i).getSchedule_date())) {
                                actualDay = true;
                            } else if (tomorrow.equals(notificationCourseEntityList.get(i).getSchedule_date())) {
                                actualDay = true;
                            }
                        }

                        // With actualDay true, the inner loop resets tomorrow to the day after
                        // today, then calls loadDataCalendar() and leaves on its first pass.
                        if(actualDay) {
                            for (int i = 0; i < notificationCourseEntityList.size(); i++) {
                                c = Calendar.getInstance();
                                try {
                                    c.setTime(sdf.parse(newActualDate));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                c.add(Calendar.DATE, 1);
                                tomorrow = sdf.format(c.getTime());
                                if(actualDay){
                                    loadDataCalendar();
                                    break;
                                }else {
                                    searchDay();
                                }
                            }
                        }else {
                            loadDataCalendar();
                        }

                        // The adapter gets the grouped headers, the children and mListener. Every
                        // group is then expanded and positionScroll is selected, with any failure
                        // ignored.
                        listAdapter = new ExpandableListAdapter(getActivity(), listDataHeader, listDataChild, mListener);
                        elviCalendar.setAdapter(listAdapter);
                        if(listDataHeader!=null) {
                            try {
                                for (int i = 0; i < listDataHeader.size(); i++) {
                                    elviCalendar.expandGroup(i);

                                }
                                elviCalendar.setSelectedGroup(positionScroll);
                            } catch (Exception e) {
                            }
                        }
                        // Cleared so the next build starts without a match carried over from this
                        // one.
                        actualDay = false;
                    }

                } catch (Exception e) {

                }
            }
        }, 1000);
    }

    public void showLoadingCalendar(boolean state) {
        // true shows the loading view; false hides it with GONE, which also removes it from the
        // layout.
        int visibility = state ? View.VISIBLE : View.GONE;
        vieLoading.setVisibility(visibility);
    }

    // Groups consecutive entries with the same schedule date; each header is the index of a group's last entry
    public void loadDataCalendar (){
        // Example for dates A,A,B: at i=1 the date changes, so header 1 maps to entries 0-1 and
        // the next group starts at 2. At i=2, the last entry, header 2 maps to entry 2 and both
        // counters reset, giving headers [1,2].
        for(int i = 0; i< notificationCourseEntityList.size();i++) {
            if (i + 1 < notificationCourseEntityList.size()){
                if(!notificationCourseEntityList.get(i).getSchedule_date().equals(notificationCourseEntityList.get(i+1).getSchedule_date())){
                    listDataHeader.add(i);
                    positionScroll = listDataHeader.size() - 1;
                    // subList returns a view backed by notificationCourseEntityList, not a copy,
                    // so each group shares storage with the sorted list.
                    listDataChild.put(listDataHeader.get(groupIndex),notificationCourseEntityList.subList(startPosition, i+1));
                    groupIndex++;
                    startPosition = i + 1;
                }
            }else {
                listDataHeader.add(i);
                listDataChild.put(listDataHeader.get(groupIndex), notificationCourseEntityList.subList(startPosition,notificationCourseEntityList.size()));
                groupIndex = 0;
                startPosition = 0;
            }
        }
        // positionScroll always ends on the last group, or -1 when the list is empty; this
        // overrides the value set inside the loop.
        positionScroll = listDataHeader.size() - 1;
    }

    private void createCalendar2() {
        loadDataCalendar();
    }
}
