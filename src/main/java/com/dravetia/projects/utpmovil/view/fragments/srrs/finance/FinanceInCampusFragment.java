/*
 * Shows the campuses offering one finance service, fetched through a presenter. Creating the view
 * binds the layout, pads it for the status bar height setting and gives the list a vertical layout
 * manager. Once the activity exists, the service name from the arguments becomes the title and the
 * load starts with the loading view shown. The presenter then calls back with a response or an
 * error, and either way the loading view is hidden through the UI thread.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.finance;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.finance.FinanceCampusResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.finance.FinanceInCampusPresenter;
import com.dravetia.projects.utpmovil.view.adapters.srrs.finance.FinanceInCampusAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.finance.FinanceInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

/**
 * Lists the campuses for one finance service. Unlike the culture list, rows have no click handling
 * and errors only hide the loading view.
 */
public class FinanceInCampusFragment extends Fragment implements FinanceInCampusView, View.OnClickListener {


    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.rlaFncCamp)
    RelativeLayout rlaFncCamp;
    @Bind(R.id.rviFncCamp)
    RecyclerView rviFncCamp;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;

    /**
     * Host activity, kept only between onAttach and onDetach.
     */
    private OnNavigation mListener;
    private FinanceInCampusPresenter presenter;
    private FinanceInCampusAdapter adapter;
    /**
     * Holds the most recent campus list, replaced on each successful load.
     */
    private List<CampusSrrsEntity> campList;
    /**
     * Read from the "CATALOG_SERVICES" argument. It is only used for the title.
     */
    private CatalogServicesEntity catlogServEntity;

    public FinanceInCampusFragment() {
    }

    public static FinanceInCampusFragment newInstance() {
        FinanceInCampusFragment fragment = new FinanceInCampusFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_campus, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }


    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before the arguments are read, but the request itself is only
        // sent from loadData at the end of this method.
        presenter = new FinanceInCampusPresenter(this);

        if (getArguments() != null) {
            catlogServEntity = getArguments().getParcelable("CATALOG_SERVICES");
        }

        if (catlogServEntity != null) {
            tviTitleBar.setText(catlogServEntity.getNombre());
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the bar when no service was
            // passed.
            tviTitleBar.setVisibility(View.INVISIBLE);
        }

        loadData();
    }

    /**
     * Called right after binding in onCreateView, since it uses the bound title, back icon, root
     * layout and list.
     */
    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);

        setScreenPosition();
        setupRecyclerView();
    }

    private void selectedCell() {
        showLoading(true);
        presenter.loadFinanceInCampus();
    }

    /**
     * Shows the loading view first; every presenter callback hides it.
     */
    private void loadData() {
        showLoading(true);
        presenter.loadFinanceInCampus();
    }

    /**
     * API 19 and above gets 20 dp of top padding on the root layout, and lower versions get zero
     * on all sides.
     */
    private void setScreenPosition() {
        int android_version = android.os.Build.VERSION.SDK_INT;
        if (android_version >= Build.VERSION_CODES.KITKAT) {
            rlaFncCamp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(20),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            rlaFncCamp.setPadding(ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    /**
     * Only a vertical, non-reversed layout manager is set. This list gets no divider decoration.
     */
    private void setupRecyclerView() {
        rviFncCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Any host that is not an OnNavigation causes attach to fail with a ClassCastException whose
     * message names a different interface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * A result arriving after detach is dropped. The campus list
     * goes to the adapter as is, empty or not, and no not-found message is shown.
     */
    @Override
    public void financeInCampSuccess(final Object object) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The response is cast without a check, so the presenter must pass a
                // FinanceCampusResponse here.
                FinanceCampusResponse response = (FinanceCampusResponse) object;
                campList = response.getData().getSedes();
                // The adapter is built with the activity captured before posting, not one fetched
                // again inside the runnable.
                adapter = new FinanceInCampusAdapter(activity, campList);
                rviFncCamp.setAdapter(adapter);
                showLoading(false);
            }
        });

    }

    /**
     * Errors hide the loading view.
     */
    @Override
    public void financeInCampError(Object object) {
        showLoading(false);
    }

    /**
     * Handled the same as other errors: the loader is hidden and nothing else changes.
     */
    @Override
    public void financeInCampServerError(Object object) {
        showLoading(false);
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise the visibility change is posted to
     * the UI thread, with true giving VISIBLE and false giving GONE.
     */
    @Override
    public void showLoading(final boolean state) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int valueVisibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(valueVisibility);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }
}
