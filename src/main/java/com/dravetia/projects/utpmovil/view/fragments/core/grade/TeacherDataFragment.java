/*
 * Shows a teacher's contact card above a list of that teacher's courses. Once the activity exists,
 * it inflates a header view, keeps its text and image views, adds it to the ListView and asks a
 * TeacherPresenter for the teacher. The requests run in sequence: teacherSuccess fills the header
 * from the first teacher returned, hides the loading view and only then asks for the courses. The
 * courses reply installs a TeacherCourseAdapter. Both success callbacks post their view work to
 * the activity's UI thread and drop the reply once the fragment is detached.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.media.image.CircleTransform;
import com.squareup.picasso.Picasso;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.TeacherEntity;
import com.dravetia.projects.utpmovil.model.entity.core.TeacherScheduleEntity;
import com.dravetia.projects.utpmovil.presenter.core.TeacherPresenter;
import com.dravetia.projects.utpmovil.utils.LogUtils;
import com.dravetia.projects.utpmovil.utils.StringUtils;
import com.dravetia.projects.utpmovil.view.adapters.core.TeacherCourseAdapter;
import com.dravetia.projects.utpmovil.view.core.TeacherView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class TeacherDataFragment extends Fragment implements TeacherView
{
    private static final String TAG = TeacherDataFragment.class.getSimpleName();

    private ViewGroup viewHeader;
    private OnNavigation mListener;
    private TeacherPresenter teacherPresenter;


    /**
     * These views live inside viewHeader rather than the fragment layout, so they are looked up by
     * hand in onActivityCreated instead of being bound by ButterKnife.
     */
    private android.widget.TextView tviEmail;
    private android.widget.TextView tviName;
    private android.widget.TextView tviPhone;
    private android.widget.ImageView iviTeacher;
    /**
     * Holds the header card as its first row and the course rows below it.
     */
    @Bind(R.id.rlayTeacher)
    ListView rlayTeacher;
    @Bind(R.id.vLoading)
    View vLoading;

    private RecyclerView.LayoutManager mLayoutManager;
    private TeacherEntity teacherEntity;


    public TeacherDataFragment()
    {
        // Required empty public constructor
    }

    public static TeacherDataFragment newInstance()
    {
        TeacherDataFragment fragment = new TeacherDataFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_teacher_data, container, false);

        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mListener = (OnNavigation) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // presenter
        teacherPresenter = new TeacherPresenter(this);

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        // Passing the ListView as parent with attachToRoot false gives the header the list's
        // layout params without attaching it; addHeaderView attaches it below.
        viewHeader = (ViewGroup) inflater.inflate(R.layout.layout_header_teacher, rlayTeacher, false);

        tviEmail = (TextView) viewHeader.findViewById(R.id.tviEmail);
        tviName  = (TextView) viewHeader.findViewById(R.id.tviName);
        tviPhone = (TextView) viewHeader.findViewById(R.id.tviPhone);
        iviTeacher = (ImageView) viewHeader.findViewById(R.id.iviTeacher);

        // Add header to List
        rlayTeacher.addHeaderView(viewHeader, null, false);

        // load teacher data
       loadData();
    }

    private void loadData()
    {
        // The loading view stays visible until teacherSuccess, teacherError or teacherServerError
        // hides it.
        showLoading(true);

        teacherPresenter.loadTeacher();

    }



    /**********************************
     * CALLBACK TEACHER PRESENTER METHOD
     ************************************/
    @Override
    public void teacherSuccess(Object object)
    {
        final Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // Only the first teacher in the reply is shown. A null or empty list leaves the
                // header blank but still goes on to hide loading and request the courses.
                List<TeacherEntity> lsTeacherEntities = (List<TeacherEntity>) object;

                if (lsTeacherEntities != null && !lsTeacherEntities.isEmpty())
                {
                    teacherEntity = lsTeacherEntities.get(0);
                    if (teacherEntity != null)
                    {
                        LogUtils.LOGI(TAG, " teacherEntity " + teacherEntity);

                        String pathImage = teacherEntity.getImage();
                        String name = teacherEntity.getSimpleName();
                        String email = teacherEntity.getEmail();
                        String phone = teacherEntity.getPhone();

                        // Name and email are normalised for display through StringUtils; the phone
                        // number is shown as received.
                        tviName.setText(StringUtils.capitalizeNamesUpper(name));
                        tviEmail.setText(StringUtils.stringToLower(email));
                        tviPhone.setText(phone);

                        if (pathImage != null)
                        {
                            // A failed load falls back to the launcher icon, and the loaded image
                            // passes through CircleTransform before landing in iviTeacher. With a
                            // null path, the image view keeps its layout default.
                            Picasso.with(getActivity()).load(pathImage).error(R.mipmap.ic_launcher)
                                    .transform(new CircleTransform())
                                    .into(iviTeacher);
                        }

                    }
                }
                // Courses are requested only from here, so a failed teacher request never loads
                // the course list.
                showLoading(false);
                // Load courses
                teacherPresenter.loadCoursesByTeacher();

            }
        });

    }

    @Override
    public void teacherCoursesSuccess(Object object)
    {
        final Activity activity = getActivity();
        if (activity == null)
        {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                List<TeacherScheduleEntity> lstTeacherScheduleEntities = (List<TeacherScheduleEntity>) object;
                LogUtils.LOGI(TAG, "lstTeacherScheduleEntities " + lstTeacherScheduleEntities.size());

                // The header was added earlier, so after this adapter is set it stays the first
                // row above the courses.
                TeacherCourseAdapter teacherCourseAdapter = new TeacherCourseAdapter(lstTeacherScheduleEntities, getActivity());

                rlayTeacher.setAdapter(teacherCourseAdapter);


            }
        });
    }

    @Override
    public void teacherError(Object object)
    {
        // Hides the loading view directly, without posting to the UI thread, and no course request
        // follows.
        showLoading(false);
    }

    @Override
    public void teacherServerError(Object object)
    {

        // Same handling as teacherError.
        showLoading(false);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean state)
    {
        // GONE takes the loading view out of the layout instead of just hiding it.
        int value = state ? View.VISIBLE : View.GONE;

        vLoading.setVisibility(value);
    }
}
