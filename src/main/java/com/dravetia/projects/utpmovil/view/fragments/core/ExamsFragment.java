/*
 * Shows the exams of the student in the stored session, with a loading view, a header showing the
 * period name and a panel for an empty result. onCreateView inflates and binds the layout, then
 * sets paddings and a vertical list. onActivityCreated reads the session, creates an
 * ExamsPresenter with this fragment as its view and asks it for the exams of the student id. The
 * presenter answers through examsSucces, examsError or examsServerError. Each of these hides the
 * loading view, and view changes are applied through runOnUiThread.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.CourseExamEntity;
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.presenter.core.ExamsPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.view.adapters.core.ExamsAdapter;
import com.dravetia.projects.utpmovil.view.core.ExamsView;

import java.util.List;

public class ExamsFragment extends Fragment implements ExamsView {

    //VARIABLES
    private ExamsPresenter presenter;
    /**
     * Replaced by a new adapter on each non-empty result.
     */
    private ExamsAdapter examsAdapter;
    private UserEntity userEntity;
    /**
     * Set from the session in onActivityCreated and passed to the presenter as the only request
     * input.
     */
    private String idStudent;
    //VARIABLES VIEW
    @Bind(R.id.rviExams) RecyclerView rviExams;
    @Bind(R.id.vieLoading) View vieLoading;
    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;
    @Bind(R.id.tviTitle) TextView tviTitle;
    @Bind(R.id.tviCycle) TextView tviCycle;
    @Bind(R.id.iviIconUtp) ImageView iviIconUtp;
    @Bind(R.id.llaNotFound) LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage) TextView textViewMessage;




    /**
     * The framework recreates fragments through this no-argument constructor.
     */
    public ExamsFragment() {
        // Required empty public constructor
    }

    public static ExamsFragment newInstance() {
        ExamsFragment fragment = new ExamsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable  ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the container only supplies layout parameters and the
        // fragment manager adds the view itself.
        View v = inflater.inflate(R.layout.fragment_exams, container, false);
        // Must run before initUI, which uses the bound fields.
        ButterKnife.bind(this, v);
        initUI();
        // Records a log entry with a fixed screen code each time the view is created.
        CallScasLog.getInstance().registerScasLog(getActivity(),"TROLEX");
        return  v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // idStudent has to be set before loadData, which sends it to the presenter.
        userEntity = PreferencesHelper.getUserSession(getActivity());
        idStudent = userEntity.getStudent_id();
        // Created before loadData because loadData calls the presenter straight away.
        presenter = new ExamsPresenter(this);
        loadData();
        this.showInfoHeader();
    }

    /**
     * Método que contiene los datos que se muestran en el header
     */
    private void showInfoHeader() {
        // Reads the session again; with no session the cycle text keeps whatever the layout holds.
        UserEntity userEntity = PreferencesHelper.getUserSession(getActivity());
        if (userEntity != null) {
            String periodName = userEntity.getPeriod_name();
            tviCycle.setText(periodName);
        }
    }

    //region LOGICA

    private void initUI() {
        setScreenPosition();
        setupRecyclerView();
    }
    private void loadData() {
        // The loading view is shown first and stays visible until one of the three callbacks hides
        // it.
        showLoading(true);
        presenter.getExams(idStudent);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    //endregion
    //region UTILITARIOS

    private void setScreenPosition() {
        //configuracion de iconos
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on, both icon and header get 10 dp on every side, converted to pixels by
            // dpToPx.
            iviIconUtp.setPadding(ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10));
        } else {
            iviIconUtp.setPadding(ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10),ScreenUtils.dpToPx(10));
            // Below KitKat the header gets no padding while the icon keeps 10 dp.
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0),ScreenUtils.dpToPx(0));
        }
    }
    private void setupRecyclerView() {
        // Vertical and not reversed, so the first exam is at the top.
        rviExams.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
    }
    //endregion



    @Override
    public void examsSucces(final Object object) {
        // Only failures while posting the Runnable are caught here; an exception inside run()
        // happens later on the UI thread and is not caught by this block. getActivity() is null
        // once the fragment is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try{
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The presenter must pass a List of CourseExamEntity; any other type fails
                    // inside run on the UI thread.
                    List<CourseExamEntity> exams = (List<CourseExamEntity>)object;
                    // For an empty list the adapter is left as it was and the not-found panel is
                    // shown with the default message.
                    if(exams.size()>0){
                        examsAdapter = new ExamsAdapter(getActivity(), (List<CourseExamEntity>)object);
                        rviExams.setAdapter(examsAdapter);
                        showLoading(false);
                    }else{
                        showLoading(false);
                        textViewMessage.setText(getResources().getString(R.string.not_found_default));
                        llaNotFound.setVisibility(View.VISIBLE);
                    }
                }
            });
        }catch(Exception ex){
            // This path uses the not_found_eventos text rather than the default not-found text.
            showLoading(false);
            textViewMessage.setText(getResources().getString(R.string.not_found_eventos));
            llaNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void examsError(Object object) {
        // Errors only hide the loading view; the list and the not-found panel stay as they were.
        showLoading(false);
    }

    @Override
    public void examsServerError(Object object) {
        showLoading(false);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(final boolean state) {
        try{
            // When getActivity() returns null the call throws inside the try and the empty catch
            // ignores it, so nothing changes.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // GONE also removes the loading view from layout, not only from sight.
                    int str = (state) ? View.VISIBLE : View.GONE;
                    vieLoading.setVisibility(str);
                }
            });
        }catch(Exception ex){

        }

    }
}
