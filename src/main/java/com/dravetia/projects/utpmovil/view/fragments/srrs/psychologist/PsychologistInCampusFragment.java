/*
 * Shows the psychologists of each campus in a vertical list, with a loading indicator and a back
 * button that closes the host activity. onCreateView inflates the layout, binds the views and sets
 * up padding and the list. onActivityCreated then creates the presenter, takes an optional
 * "CATALOG_SERVICES" parcelable for the title, and starts the load. The presenter answers through
 * psychologistInCampSuccess, which builds the adapter on the UI thread and hides the loader. The
 * views must be bound before onActivityCreated touches tviTitleBar, and the presenter must exist
 * before loadData calls it.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.psychologist;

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
import com.dravetia.projects.utpmovil.model.entity.srrs.EmployeeEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.psychologist.PsychologistCampusResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.psychologist.PsychologistInCampusPresenter;
import com.dravetia.projects.utpmovil.view.adapters.srrs.psychologist.PsychologistInCampusAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.psychologist.PsychologistInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

/**
 * Acts as the view that the presenter calls back, and as the click listener for the back icon.
 */
public class PsychologistInCampusFragment extends Fragment implements PsychologistInCampusView, View.OnClickListener {

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.rlaPsyCamp)
    RelativeLayout rlaPsyCamp;
    @Bind(R.id.rviPsyCamp)
    RecyclerView rviPsyCamp;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;

    private PsychologistInCampusAdapter adapter;
    /**
     * Holds the campus list from the latest successful response, which is also the list the
     * current adapter shows.
     */
    private List<CampusSrrsEntity> campList;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnNavigation mListener;
    private PsychologistInCampusPresenter presenter;
    private CatalogServicesEntity catlogServEntity;

    /**
     * Creates the fragment without arguments, so the title is hidden unless a caller sets
     * arguments holding "CATALOG_SERVICES" before the fragment is added.
     */
    public static PsychologistInCampusFragment newInstance() {
        PsychologistInCampusFragment fragment = new PsychologistInCampusFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_psychologist_campus, container, false);
        // Must run before initUI, which uses the bound fields.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Creates a new presenter each time onActivityCreated runs, before loadData needs it.
        presenter = new PsychologistInCampusPresenter(this);
        if (getArguments() != null) {
            catlogServEntity = getArguments().getParcelable("CATALOG_SERVICES");
        }

        if (catlogServEntity != null) {
            tviTitleBar.setText(catlogServEntity.getNombre());
        } else {
            // INVISIBLE rather than GONE, so the title keeps its space in the bar.
            tviTitleBar.setVisibility(View.INVISIBLE);
        }

        loadData();
    }

    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();
    }

    /**
     * The adapter calls this when an employee row is tapped, and it passes the chosen entity to
     * selectedCell.
     */
    private PsychologistInCampusAdapter.OnItemClickEmployee onItemClickEmployee = new PsychologistInCampusAdapter.OnItemClickEmployee() {
        @Override
        public void selectEmployee(EmployeeEntity entity) {
            selectedCell(entity);
        }
    };

    private void selectedCell(EmployeeEntity entity) {
        Bundle args = new Bundle();
        args.putParcelable("SELECT_EMPLOYEE", entity);
    }

    private void loadData() {
        // The loader is shown before the request starts, and only the success callback hides it
        // again.
        showLoading(true);
        presenter.loadPsychologistInCampus();
    }

    private void setScreenPosition() {
        // On KITKAT and above the container gets 20dp of top padding; on older versions all
        // padding is zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rlaPsyCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            rlaPsyCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        rviPsyCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement OnNavigation; otherwise the cast fails and a
            // ClassCastException naming the activity is thrown.
            mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void psychologistInCampSuccess(final Object object) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                // Assumes the presenter passes a PsychologistCampusResponse; any other type makes
                // this cast throw.
                PsychologistCampusResponse psychologistCampusResponse = (PsychologistCampusResponse) object;
                campList = psychologistCampusResponse.getData().getSedes();
                // Each success builds a new adapter over the latest list and replaces the one set
                // before.
                adapter = new PsychologistInCampusAdapter(getActivity(), campList);
                adapter.selectItemEmployee(onItemClickEmployee);
                rviPsyCamp.setAdapter(adapter);
                showLoading(false);
            }
        });
    }

    @Override
    public void psychologistInCampError(final Object object) {

    }

    @Override
    public void psychologistInCampServerError(final Object object) {

    }

    @Override
    public void showLoading(final boolean state) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int stateVisibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(stateVisibility);
            }
        });
    }

    @Override
    public void onClick(final View v) {
        // Only the back icon is registered with this listener.
        switch (v.getId()) {
            case R.id.iviBackBar:
                // Finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
                break;
        }
    }

}
