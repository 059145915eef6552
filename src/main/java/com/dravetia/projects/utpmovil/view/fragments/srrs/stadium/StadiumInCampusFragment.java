/*
 * Shows the campuses that offer a chosen stadium service as a list and opens the stadium catalog
 * for the campus a user taps. onCreateView binds the views and sets up the title bar, padding and
 * list. onActivityCreated then reads the service from the arguments, creates the presenter and
 * starts the request with the loading overlay visible. The presenter answers through the view
 * callbacks: a non-empty campus list becomes the adapter, and an empty list or an error shows the
 * not-found panel. A tap on a row packs the campus and service ids into a bundle handed to the
 * host's navigation listener.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.stadium;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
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
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.stadium.StadiumCampusResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.stadium.StadiumInCampusPresenter;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.stadium.StadiumCatalogActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.stadium.StadiumInCampusAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.stadium.StadiumInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

/**
 * Fragment to show list of stadium grouping by campus
 */

public class StadiumInCampusFragment extends Fragment implements StadiumInCampusView, View.OnClickListener {

    //binding
    @Bind(R.id.llaStadiumInCamp) LinearLayout llaStadiumInCamp;
    @Bind(R.id.tviTitleBar) TextView tviTitleBar;
    @Bind(R.id.vieLoading) View vieLoading;
    @Bind(R.id.iviBackBar) ImageView iviBackBar;
    @Bind(R.id.rviStadiumInCamp) RecyclerView rviStadiumInCamp;
    @Bind(R.id.llaNotFound)LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage) TextView textViewMessage;


    //variables
    private CatalogServicesEntity service;
    /**
     * Created only when a response holds at least one campus, and used to map a tapped row
     * position to its campus id.
     */
    private StadiumInCampusAdapter stadiumAdapter;
    private StadiumInCampusPresenter presenter;
    /**
     * Set only when the host context implements OnNavigation, and cleared on detach.
     */
    private OnNavigation mListener;


    public StadiumInCampusFragment() {
    }

    /**
     * create new instance of fragment
     * @return {@link Fragment}
     */
    public static StadiumInCampusFragment newInstance() {
        StadiumInCampusFragment fragment = new StadiumInCampusFragment();
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stadium_campus, container, false);
        // Binding has to come before initUI, which dereferences the bound views.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // When the argument is absent, service stays null and the title keeps its layout text.
            service = arguments.getParcelable("CATALOG_SERVICES");
        }
        if (service != null) {
            tviTitleBar.setText(service.getNombre());
        }

        // The presenter is created here, after the arguments are read, and loadData must follow it
        // because it calls the presenter straight away.
        presenter = new StadiumInCampusPresenter(this);
        loadData();
    }

    /**
     * Initialize components of screen
     */
    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);

        setScreenPosition();
        setupRecyclerView();
        // Row taps are detected by a touch listener on the RecyclerView rather than by the
        // adapter, and the tapped position is passed on to selectedCell.
        rviStadiumInCamp.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCell(position);
            }
        }));
    }


    /**
     * Control the selection to show {@link com.dravetia.projects.utpmovil.view.activity.srrs.stadium.StadiumCatalogActivity}
     * @param position
     */
    private void selectedCell(int position) {
        // Expects stadiumAdapter, service and mListener to be set; rows exist only after a
        // non-empty response has created the adapter. Example: tapping position 2 sends that row's
        // campus id as ID_CAMPUS together with the service's id as ID_SERVICE.
        int idCampus = stadiumAdapter.getIdCampus(position);
        int idService = service.getIdServicio();

        Bundle bundle = new Bundle();
        bundle.putInt("ID_CAMPUS", idCampus);
        bundle.putInt("ID_SERVICE", idService);
        mListener.nextData(StadiumCatalogActivity.class, bundle, true);
    }

    /**
     * Network Request and show loading
     */
    private void loadData() {
        showLoading(true);
        presenter.getStadiumInCampus();
    }


    /**
     * Control position according version of API
     */
    private void setScreenPosition() {
        // From API 19 (KitKat) the container gets a 20 dp top padding; on older versions all four
        // paddings are zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaStadiumInCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaStadiumInCamp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }


    /**
     * Initialize recyclerview
     */
    private void setupRecyclerView() {
        rviStadiumInCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the default divider of DividerItemDecoration.
        dividerItemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        rviStadiumInCamp.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnNavigation) {
            mListener = (OnNavigation) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    //view interface

    @Override
    public void stadiumInCampusSuccess(final StadiumCampusResponse stadiumCampusResponse) {
        // A response that arrives after the fragment has been detached is dropped, because
        // getActivity() then returns null.
        if(getActivity() == null){
            return;
        }
        // The view updates are posted with runOnUiThread so this callback can be invoked from any
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StadiumCampusResponse response = stadiumCampusResponse;
                List<CampusSrrsEntity> campus = response.getData().getCampus();
                // Example: a response with three campuses fills three rows, while zero campuses
                // leaves the list without an adapter and shows the not-found panel with the
                // default message instead.
                if (campus.size() > 0) {
                    stadiumAdapter = new StadiumInCampusAdapter(getActivity(), campus);
                    rviStadiumInCamp.setAdapter(stadiumAdapter);
                    // showLoading posts again through runOnUiThread, which runs at once here
                    // because this code is already on the UI thread.
                    showLoading(false);
                } else {
                    showLoading(false);
                    textViewMessage.setText(getResources().getString(R.string.not_found_default));
                    llaNotFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Unlike the success path, this runs directly on the calling thread, so it must be called from
     * the UI thread. It does nothing once the fragment is detached.
     */
    @Override
    public void stadiumInError(Object error) {
        if(getActivity() == null){
            return;
        }
        showLoading(false);
        // The list is hidden here as well, so earlier rows do not show under the not-found panel.
        rviStadiumInCamp.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void stadiumInServerError(Object error) {

    }

    @Override
    public void showLoading(final boolean state) {
        // Safe to call from any thread; it does nothing once the fragment is detached and
        // getActivity() is null.
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true shows the loading overlay; false removes it with GONE so it no longer takes
                // layout space.
                int visible = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visible);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, and it closes the whole host
        // activity rather than popping the fragment.
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }
}
