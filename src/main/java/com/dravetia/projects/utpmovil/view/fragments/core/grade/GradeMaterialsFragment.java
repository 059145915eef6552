/*
 * Shows three image buttons for a grade's materials and opens GradeMaterialsDetailActivity for the
 * one tapped. The views are bound and given this fragment as click listener in onCreateView, and
 * the grade entities are read from the arguments in onActivityCreated. onClick packs those
 * entities with a type number into a bundle, which the host, an OnNavigation, uses to start the
 * next activity.
 */
package com.dravetia.projects.utpmovil.view.fragments.core.grade;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.core.CourseColorEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeDetailEntity;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.view.activity.core.grade.GradeMaterialsDetailActivity;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

public class GradeMaterialsFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.iviLecciones)ImageView iviLecciones;
    @Bind(R.id.iviDocumentos)ImageView iviDocumentos;
    @Bind(R.id.iviSilabo)ImageView iviSilabo;

    private OnNavigation mListener;
    /**
     * Both come from the fragment arguments, under the keys "gradeDetailEntity" and "ENTITY", and
     * stay null when no arguments were given.
     */
    private GradeDetailEntity gradeDetailEntity;
    private GradeEntity gradeEntity;
    private CourseColorEntity courseColorEntity;
    private Bundle bundle;

    public GradeMaterialsFragment() {}

    public static GradeMaterialsFragment newInstance() {
        GradeMaterialsFragment fragment = new GradeMaterialsFragment();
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
        View view = inflater.inflate(R.layout.fragment_detail_materials_grade, container, false);
        ButterKnife.bind(this,view);
        // Listeners are attached right after binding, since the ImageView fields are null before
        // ButterKnife.bind runs.
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            gradeDetailEntity = getArguments().getParcelable("gradeDetailEntity");
            gradeEntity = getArguments().getParcelable("ENTITY");
        }
        loadData();
    }

    private void initUI() {
        iviLecciones.setOnClickListener(this);
        iviDocumentos.setOnClickListener(this);
        iviSilabo.setOnClickListener(this);
    }

    private void loadData() {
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
    public void onClick(View v) {
        // A fresh bundle is built on every tap, so no type value from an earlier tap carries over.
        bundle = new Bundle();
        // The detail entity is passed on under "DENTITY", a different key from the
        // "gradeDetailEntity" it was read from.
        bundle.putParcelable("DENTITY", gradeDetailEntity);
        bundle.putParcelable("ENTITY", gradeEntity);
        // The tapped view picks the type: 0 for iviLecciones, 1 for iviDocumentos and 2 for
        // iviSilabo, so tapping iviDocumentos sends type 1. Any other id starts nothing.
        switch (v.getId()){
            case R.id.iviLecciones:
                bundle.putInt("type", 0);
                mListener.nextData(GradeMaterialsDetailActivity.class, bundle, true);
                break;
            case R.id.iviDocumentos:
                bundle.putInt("type", 1);
                mListener.nextData(GradeMaterialsDetailActivity.class, bundle, true);
                break;
            case R.id.iviSilabo:
                bundle.putInt("type", 2);
                mListener.nextData(GradeMaterialsDetailActivity.class, bundle, true);
                break;
        }
    }
}
