/*
 * Lists the students enrolled in the grade stored in preferences. Once the host activity exists,
 * it creates an EnrolledPresenter, sets up the RecyclerView with a tap handler, and asks the
 * presenter for students by course and section id. The presenter reports back through the
 * EnrolledView callbacks; on success the list is sorted by full name and shown through a
 * StudentAdapter. Tapping a row packs that student and the grade entities into a bundle and asks
 * the host, which must implement OnNavigation, to open DetailStudentActivity.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.presenter.core.EnrolledPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.core.grade.DetailStudentActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.StudentAdapter;
import com.dravetia.projects.utpmovil.view.core.EnrolledView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ClassStudentsFragment extends Fragment implements EnrolledView {

    @Bind(R.id.rviStudents) RecyclerView rviStudents;
    @Bind(R.id.vLoading) View vLoading;

    private StudentAdapter studentAdapter;
    private EnrolledPresenter enrolledPresenter;

    /**
     * Set by loadData from preferences and later put into the detail bundle under "ENTITY".
     */
    private GradeEntity gradeEntity;
    private GradeDetailEntity gradeDetailEntity;

    private OnNavigation mListener;
    /**
     * Replaced by the sorted list in enrolledSuccess. The tap handler indexes into this same list,
     * so it has to stay the list given to the adapter.
     */
    private List<UserEntity> studentEntityList = new ArrayList<>();
    private List<GradeDetailEntity> detailGradeEntityList = new ArrayList<>();

    public ClassStudentsFragment() {
    }

    public static ClassStudentsFragment newInstance(GradeDetailEntity gradeDetailEntity) {
        ClassStudentsFragment fragment = new ClassStudentsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_students, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI needs the views bound in onCreateView, and loadData needs the presenter created
        // just before it.
        enrolledPresenter = new EnrolledPresenter(this);
        initUI();
        loadData();
    }

    private void validateExtras() {
        if (getArguments() != null) {
            this.gradeEntity = getArguments().getParcelable("ENTITY");
        }
    }

    private void initUI() {
        // setHasFixedSize tells RecyclerView that changes to its items do not change its own size,
        // so it can skip relaying out itself.
        rviStudents.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rviStudents.setLayoutManager(llm);
        rviStudents.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("gradeDetailEntity", gradeDetailEntity);
                // The row position maps directly into studentEntityList because the adapter was
                // built from that same sorted list. Each UserEntity must be Parcelable for this
                // cast to succeed.
                bundle.putParcelable("STUDENT", (Parcelable) studentEntityList.get(position));
                bundle.putParcelable("ENTITY", gradeEntity);
                mListener.nextData(DetailStudentActivity.class, bundle,true);
            }
        }));
    }

    private void loadData() {
        String courseId, sectionId;
        // The grade comes from stored preferences, not from the arguments. When none is stored, no
        // request is made and the loading view is left as laid out.
        gradeEntity = PreferencesHelper.getGrade(getActivity());
        if (gradeEntity != null){
            courseId = gradeEntity.getCourse_id();
            sectionId = gradeEntity.getSection_id();
            enrolledPresenter.loadEnrolled(courseId,sectionId);
            showLoading(true);
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    @Override
    public void enrolledSuccess(final Object object) {
        // A null activity means the fragment is detached, and the result is dropped instead of
        // being posted.
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                studentEntityList = (List<UserEntity>) object;
                // The list is sorted in place, ignoring case, so for example "ana" comes before
                // "Bruno". A new adapter is then built from the sorted list.
                Collections.sort(studentEntityList, new Comparator<UserEntity>() {
                    @Override
                    public int compare(UserEntity userEntity, UserEntity t1) {
                        return userEntity.getFullName().compareToIgnoreCase(t1.getFullName());
                    }
                });
                studentAdapter = new StudentAdapter(getActivity(), studentEntityList);
                rviStudents.setAdapter(studentAdapter);
            }
        });
    }

    @Override
    public void enrolledError(Object object) {
        showLoading(false);
    }

    @Override
    public void enrolledServerError(Object object) {
        showLoading(false);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(boolean state) {
        // Unlike enrolledSuccess, this changes the view directly without posting, so it must be
        // called on the UI thread.
        int param = state ? View.VISIBLE : View.GONE;
        vLoading.setVisibility(param);
    }
}
