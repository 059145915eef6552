/*
 * Shows a list of services, fetched by a presenter, as stacked custom item views. onCreateView
 * inflates the layout, binds the views through ButterKnife and registers a log entry.
 * onActivityCreated runs afterwards: it pads the header, creates the presenter and asks it to
 * load. The presenter answers through the ServicesListView callbacks: a success adds one row per
 * entity to the container, while either error only hides the loading view. The hosting activity
 * must implement OnChangeNavigationFragment, which onAttach checks.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.ConsultEntity;
import com.dravetia.projects.utpmovil.model.entity.core.ServicesEntity;
import com.dravetia.projects.utpmovil.presenter.core.ServicesListPresenter;
import com.dravetia.projects.utpmovil.view.adapters.core.ConsultAdapter;
import com.dravetia.projects.utpmovil.view.components.CustomItem;
import com.dravetia.projects.utpmovil.view.core.ServicesListView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.util.List;

public class ServicesListFragment extends Fragment implements AdapterView.OnItemClickListener, ServicesListView {

    @Bind(R.id.iviConsultAction)
    ImageView iviConsultAction;

    @Bind(R.id.llaHeaderUtp)
    CoordinatorLayout llaHeaderUtp;

    @Bind(R.id.llayContainer)
    LinearLayout llayContainer;

    @Bind(R.id.vLoading)
    View vLoading;

    /**
     * The hosting activity, seen as a navigation listener. It is set in onAttach and cleared in
     * onDetach.
     */
    private OnChangeNavigationFragment mListener;

    private ConsultAdapter consultAdapter;

    private ServicesListPresenter servicesListPresenter;

    /**
     * Holds the last list handed to servicesSuccess and is replaced on each success call.
     */
    private List<ServicesEntity> lstServicesEntities;

    public ServicesListFragment() {
    }

    /**
     * Takes no arguments, so the fragment needs no Bundle.
     */
    public static ServicesListFragment newInstance() {
        ServicesListFragment fragment = new ServicesListFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_consult, container, false);
        // The fields must be bound before onActivityCreated reads them, and Android runs
        // onCreateView first.
        ButterKnife.bind(this, view);

        //**** Agregar aqui la codigo para INI Scas  ***// INIT
        CallScasLog callScasLog =  CallScasLog.getInstance();
        callScasLog.registerScasLog(getActivity(), "TESTCO");
        //**** Agregar aqui la codigo para INI Scas  ***// END

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setScreenPosition();

        // The presenter must exist before loadData runs, because loadData calls into it without a
        // null check.
        servicesListPresenter = new ServicesListPresenter(this);

        initUI();
        loadData();
    }

    private void initUI() {
        LinearLayoutManager llaManager = new LinearLayoutManager(getActivity());
    }

    private void loadData() {
        servicesListPresenter.loadServicesList();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface is rejected at attach time with a
        // ClassCastException naming the activity, instead of failing later when the listener is
        // used.
        try {
            mListener = (OnChangeNavigationFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment no longer holds the detached activity.
        mListener = null;
    }

    /**
     * Builds a ConsultEntity whose only field set is the title, taken from the given name.
     */
    public ConsultEntity fillContultArray(String nameConsult) {
        ConsultEntity consultEntity = new ConsultEntity();
        consultEntity.setTitle(nameConsult);

        return consultEntity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Do something for kitkat and above versions
            iviConsultAction.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            // Only the header's bottom padding differs between the branches: 10 dp on KitKat and
            // later, 0 below it. The action icon gets 10 dp on every side in both branches.
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(10));
        } else {
            // do something for phones running an SDK before kitkat
            iviConsultAction.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    @Override
    public void servicesSuccess(final Object object) {
        // The presenter may report from a background thread, so the views are touched on the UI
        // thread. getActivity() is null once detached, so a late result is ignored.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loader is hidden before the null check, so a null result still ends the
                // loading state but adds no rows.
                showLoading(false);

                // The cast checks only that the result is a List; the types of its elements are
                // not checked here.
                lstServicesEntities = (List<ServicesEntity>) object;

                if (lstServicesEntities != null) {
                    consultAdapter = new ConsultAdapter(getActivity(), lstServicesEntities);

                    // Each entity becomes one CustomItem appended after any rows already in the
                    // container. A second success call therefore adds to the earlier rows rather
                    // than replacing them; for example, two calls with three entities each leave
                    // six rows.
                    for (int i = 0; i < lstServicesEntities.size(); i++) {
                        try {
                            CustomItem customItem = new CustomItem(getActivity());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            customItem.setLayoutParams(layoutParams);
                            // The params object is already attached to the item, so setting
                            // margins afterwards still takes effect. The 10 is in pixels, not dp,
                            // and gives the gap below each row.
                            layoutParams.setMargins(0, 0, 0, 10);
                            llayContainer.addView(customItem);
                            customItem.setData(lstServicesEntities.get(i));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void servicesError(Object object) {
        // Both error paths only hide the loader; the container keeps whatever rows it already had.
        showLoading(false);
    }

    @Override
    public void servicesServerError(Object object) {
        showLoading(false);
    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, so the result is null before attach and after detach.
        return getActivity();
    }

    @Override
    public void showLoading(boolean state) {
        // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
        int visibility = (state ? View.VISIBLE : View.GONE);
        vLoading.setVisibility(visibility);
    }
}
