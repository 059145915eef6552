/*
 * Shows one student's attendance. Once the host activity exists, it builds an AssistancePresenter
 * and asks it for data using the student id and user name read from the fragment arguments, with a
 * loading view shown meanwhile. The presenter answers through the AssistanceView callbacks. On
 * success the response becomes attendance and absence percentages plus marked calendar dates; on a
 * plain error the host is asked to open MainActivity; on a server error the loading view is
 * hidden. The host activity must implement OnNavigation, which onAttach checks.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.applandeo.materialcalendarview.AsistenciaPlop;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.DataAsistencia;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.NotificationCourseEntity;
import com.dravetia.projects.utpmovil.model.response.core.AssistanceResponse;
import com.dravetia.projects.utpmovil.presenter.core.AssistancePresenter;
import com.dravetia.projects.utpmovil.view.activity.core.MainActivity;
import com.dravetia.projects.utpmovil.view.core.AssistanceView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AssistanceFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AssistanceFragment extends Fragment implements AssistanceView {

    /**
     * These five fields are filled by the generated view binder in onCreateView and refer to the
     * views of that inflated layout.
     */
    @Bind(R.id.textViewAsistio) TextView textViewAsistio;
    @Bind(R.id.textViewFalta) TextView textViewFalta;
    @Bind(R.id.textViewNoAsistio) TextView textViewNoAsistio;
    @Bind(R.id.calendarAssistance) CalendarView calendarAssistance;
    @Bind(R.id.vieLoading) View vieLoading;
    private AssistancePresenter presenter;
    private OnNavigation mListener;
    private String studentId;
    private String username;

    public AssistanceFragment() {
        // Required empty public constructor
    }

    public static AssistanceFragment newInstance() {
        AssistanceFragment fragment = new AssistanceFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assistance, container, false);
        ButterKnife.bind(this,view);
        // Both values stay null when no arguments were supplied, and are then passed to the
        // presenter as null.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            this.studentId = bundle.getString("STUDENT_ID");
            this.username = bundle.getString("USER_NAME");
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created here, after onCreateView has bound the views and read the
        // arguments, so loadData can rely on both.
        presenter = new AssistancePresenter(this);
        loadData();
    }

    private void initCalendar(){
    }

    private void loadData() {
        // The loading view is shown before the request and is hidden again by examsSucces and
        // examsServerError.
        showLoading(true);
        presenter.getAssistance(this.studentId, this.username);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Kept so examsError can ask the host to switch activities. A host that is not an
            // OnNavigation fails here, at attach time, rather than later.
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void examsSucces(final Object object) {
        try {
            // The response is processed inside a Runnable posted to the UI thread, because it
            // writes to TextViews and to the calendar view.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Double total = 0.00, assistance = 0.00, nassistance = 0.00, faults = 0.00, resultNa, resultA;

                    AssistanceResponse response = (AssistanceResponse) object;
                    total = Double.valueOf(response.getData().getTotal());
                    String present = "";

                    // Each schedule entry's present flag is tallied: "Y" as attended, "N" as not
                    // attended, and a single space as a separate count. Only the "N" tally feeds
                    // the percentages below.
                    for (int i = 0; i < response.getData().getStudentSchedule().size(); i++) {
                        present = response.getData().getStudentSchedule().get(i).getPresent();
                        if (present.equals(" ")) {
                            faults = faults + 1;
                        }
                        if (present.equals("Y")) {
                            assistance = assistance + 1;
                        }
                        if (present.equals("N")) {
                            nassistance = nassistance + 1;
                        }
                    }

                    // Absence is the share of "N" entries over the total reported by the response,
                    // not over the list size, and attendance is its complement. For example, a
                    // total of 20 with 3 "N" entries gives 15 and 85.
                    resultNa = (double) (nassistance * 100 / total);
                    resultA = 100 - resultNa;
                    // Both figures pass through getTwoDecimal and then "%.0f", so they appear as
                    // whole numbers such as "Asistencia: 85 %".
                    textViewAsistio.setText("Asistencia: " + String.format("%.0f", getTwoDecimal(resultA)) + " %");
                    textViewFalta.setText("Inasistencia: " + String.format("%.0f", getTwoDecimal(resultNa)) + " %");

                    List<NotificationCourseEntity> StudentScheduleEntity = response.getData().getStudentSchedule();

                    AsistenciaPlop aplop = new AsistenciaPlop();
                    List<Calendar> calendars = new ArrayList<>();
                    // Every schedule entry becomes a Calendar parsed from its yyyy-MM-dd schedule
                    // date. All of them are marked as selected dates on the calendar view, and
                    // each is also paired with its present flag in the AsistenciaPlop map.
                    for (int i = 0; i < StudentScheduleEntity.size(); i++) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        //date need to be on this format

                        Date convertedCurrentDate = null;
                        try {
                            convertedCurrentDate = sdf.parse(StudentScheduleEntity.get(i).getSchedule_date());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(convertedCurrentDate);

                        aplop.getHdpMap().put(calendar, new DataAsistencia(calendar, StudentScheduleEntity.get(i).getPresent()));

                        calendars.add(calendar);
                    }
                    calendarAssistance.setSelectedDates(calendars);

                    // The calendar is then moved to the device's current date. If that date falls
                    // outside the calendar's allowed range, the exception is only printed and the
                    // method carries on.
                    try {
                        Calendar calendarDevice = Calendar.getInstance();
                        calendarAssistance.setDate(calendarDevice);
                    } catch (OutOfDateRangeException e) {
                        e.printStackTrace();
                    }

                    // The loading view is hidden only after both labels and the calendar have been
                    // filled.
                    showLoading(false);
                }
            });
        } catch (Exception e){
            // If posting fails, for example because the fragment is no longer attached, this hides
            // the spinner.
            showLoading(false);
        }
    }

    @Override
    public void examsError(Object object) {
        // A failed request hands control to the host activity, which is asked to open
        // MainActivity.
        mListener.nextActivity(MainActivity.class, false);
    }

    @Override
    public void examsServerError(Object object) {
        showLoading(false);
    }

    @Override
    public void showLoading(final boolean state) {
        // This runs through getActivity(), so it does nothing if it is called while the fragment
        // is detached.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // VISIBLE shows the loading view, while GONE also removes it from the layout so it
                // takes no space.
                int state_show = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(state_show);
            }
        });
    }


    /**
     * Scales by 10 to the power 0, which is 1, so the value is simply rounded to the nearest whole
     * number by Math.round. For example, 84.6 becomes 85.0 and 15.4 becomes 15.0.
     */
    private Double getTwoDecimal(Double value){
        Double ope1 = java.lang.Math.pow(10, 0);
        Double set  = Double.valueOf(value * ope1);
        Double ope2 = (double) java.lang.Math.round(set);
        Double ope3 = ope2 / ope1 ;
        return ope3;
    }
}
