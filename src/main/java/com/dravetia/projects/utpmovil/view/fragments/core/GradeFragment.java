/*
 * Lists the courses of the session user and opens an option screen for the course that is tapped.
 * onAttach requires the host activity to implement OnChangeNavigationFragment and keeps it in
 * mListener until onDetach. onCreateView binds the layout and sets up the list with a tap
 * listener; onActivityCreated creates a CoursePresenter and asks it to load courses. courseSuccess
 * stores the returned list in gradeEntityArrayList and sets a new adapter on the UI thread. The
 * tap handler reads that same list by position, so a tap maps to the course last shown.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.GradeEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.presenter.core.CoursePresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.core.grade.GradeOptionActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.GradeAdapter;
import com.dravetia.projects.utpmovil.view.core.CourseView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.util.ArrayList;
import java.util.List;

public class GradeFragment extends Fragment implements CourseView {

    //VARIABLEs
    private CoursePresenter coursePresenter;
    private GradeAdapter gradeAdapter;
    /**
     * Shared by courseSuccess and selectedCell; adapter positions match its indices because the
     * adapter is built from this list.
     */
    private List<GradeEntity> gradeEntityArrayList;
    /**
     * Set in onAttach and cleared in onDetach; selectedCell navigates through it.
     */
    private OnChangeNavigationFragment mListener;
    //VARIABLES VIEW
    @Bind(R.id.rviGrade) RecyclerView rviGrade;
    @Bind(R.id.iviIconUtp) ImageView iviIconUtp;
    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;
    @Bind(R.id.vieLoading) View vieLoading;
    @Bind(R.id.tviCycle) TextView tviCycle;

    public GradeFragment() {
        // Required empty public constructor
    }

    public static GradeFragment newInstance() {
        GradeFragment fragment = new GradeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_grade, container, false);
        ButterKnife.bind(this, v);
        initUI();
        // Records a log entry with a fixed screen code each time the view is created.
        CallScasLog.getInstance().registerScasLog(getActivity(),"TCURSO");
        return v;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before loadData because loadData calls it straight away.
        coursePresenter = new CoursePresenter(this);
        loadData();
        this.showInfoHeader();
    }

    /**
     * Método que contiene los datos que se muestran en el header
     */
    private void showInfoHeader() {
        UserEntity userEntity = PreferencesHelper.getUserSession(getActivity());
        if (userEntity != null) {
            String periodName = userEntity.getPeriod_name();
            tviCycle.setText(periodName);
        }
    }

    //region LOGICA
    private void initUI() {
       setScreenPosition();

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        rviGrade.setLayoutManager(llm);
        // Tells RecyclerView that changes in adapter content do not change its own size, so it can
        // skip some layout passes.
        rviGrade.setHasFixedSize(true);

        // The listener reports the tapped row's position, which selectedCell uses as an index into
        // the stored list.
        rviGrade.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCell(position);
            }
        }));
    }

    /**
     * Método para navegar a "GradeOptionActivity" con el curso seleccionado
     * @param position posición del curso en la lista
     */
    private void selectedCell(int position){
        // Depends on courseSuccess having stored the list; position indexes it directly.
        GradeEntity gradeEntity =  gradeEntityArrayList.get(position);
        Bundle bundle = new Bundle();
        // The course goes to the next screen under the key "COURSE", so GradeEntity must be
        // Parcelable.
        bundle.putParcelable("COURSE", gradeEntity);
        // The selected course is also saved in preferences before navigating.
        PreferencesHelper.saveGrade(getActivity(), gradeEntity);
        CallScasLog.getInstance().registerScasLog(getActivity(),"TOPCCU");
        mListener.nextData(GradeOptionActivity.class, bundle, true);
    }


    /**
     * Builds a fixed list of six sample courses and shows it in place of presenter data.
     */
    private void loadDataTmp() {
        gradeEntityArrayList = new ArrayList<GradeEntity>();
        gradeEntityArrayList.add(fillGradeArray("1",R.drawable.icon_matematica,"Matemática 1","#0398FF"));
        gradeEntityArrayList.add(fillGradeArray("2",R.drawable.icon_lenguaje,"Lengua 1","#823087"));
        gradeEntityArrayList.add(fillGradeArray("3",R.drawable.icon_quimica,"Química 1","#FF0029"));
        gradeEntityArrayList.add(fillGradeArray("4",R.drawable.icon_fisica,"Física 1","#F48200"));
        gradeEntityArrayList.add(fillGradeArray("5",R.drawable.icon_gastronomia,"Gastronomía","#FFBD00"));
        gradeEntityArrayList.add(fillGradeArray("6",R.drawable.icon_psicologia,"Psicología","#6EB20E"));

        gradeAdapter = new GradeAdapter(getActivity(),gradeEntityArrayList);
        rviGrade.setAdapter(gradeAdapter);
    }

    //endregion
    //region UTILITARIOS
    private void loadData() {
        // The loading view stays visible until a course callback hides it.
        showLoading(true);
        coursePresenter.loadCourses();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement OnChangeNavigationFragment; otherwise a ClassCastException
            // naming the activity is thrown while the fragment attaches.
            mListener = (OnChangeNavigationFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment no longer holds it.
        mListener = null;
    }

    /**
     * Creates a GradeEntity with the given id, name and color string.
     */
    public GradeEntity  fillGradeArray(String idGrade, int iconGrade, String nameGrade, String colorGrade){
        GradeEntity gradeEntity = new GradeEntity();
        gradeEntity.setCourse_id(idGrade);
        gradeEntity.setCourse_name(nameGrade);
        gradeEntity.setColorGrade(colorGrade);
        return gradeEntity;
    }
    private void setScreenPosition() {
        //configuracion de iconos
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            iviIconUtp.setPadding(ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10));
            // From KitKat on, the header gets only 10 dp of bottom padding; below KitKat it gets
            // none.
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(10));
        } else {
            iviIconUtp.setPadding(ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0));
        }
    }
    //endregion
    @Override
    public void courseSuccess(final Object object) {
            final Activity activity = getActivity();
            // After detach there is no activity to post to, so the result is dropped.
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.v("courseSuccess", "courseSuccess");
                    // Replaces the previous list; the presenter must pass a List of GradeEntity or
                    // the cast fails on the UI thread.
                    gradeEntityArrayList = (List<GradeEntity>)object;
                    gradeAdapter = new GradeAdapter(activity,gradeEntityArrayList);
                    rviGrade.setAdapter(gradeAdapter);
                    showLoading(false);
                }
            });
    }

    @Override
    public void courseError(Object object) {
        // Errors only hide the loading view; any list already shown stays.
        showLoading(false);
    }

    @Override
    public void courseServerError(Object object) {
        // Handled the same way as courseError.
        showLoading(false);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(final boolean state) {
        // Does nothing when getActivity() is null after detach.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // GONE also removes the loading view from layout.
                int str = (state) ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(str);
            }
        });

    }
}
