/*
 * Lists the campuses returned by WorkshopInCampusPresenter for the campus in the stored user
 * session, and opens WorkshopCatalogActivity for the tapped one. onCreateView binds the views and
 * sets up the list, row clicks and padding. onActivityCreated reads the service from the
 * CATALOG_SERVICES argument, sets the title, creates the presenter and starts the load with the
 * loading view shown. The presenter answers through workshopInCampSucces or workshopInCampError,
 * which fill the adapter or show the not-found panel. Navigation goes through the host activity's
 * OnNavigation, held between onAttach and onDetach.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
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
import com.dravetia.projects.utpmovil.model.entity.core.UserEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.response.srrs.workshops.WorkshopCampusResponse;
import com.dravetia.projects.utpmovil.presenter.srrs.workshop.WorkshopInCampusPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.workshop.WorkshopCatalogActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.workshop.WorkshopInCampusAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.workshop.WorkshopInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class WorkshopInCampusFragment extends Fragment implements WorkshopInCampusView, View.OnClickListener {

    @Bind(R.id.llaWorkInCamp)
    LinearLayout llaWorkInCamp;
    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.rviWorkInCamp)
    RecyclerView rviWorkInCamp;
    @Bind(R.id.llaNotFound)
    LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private OnNavigation mListener;
    private WorkshopInCampusPresenter presenter;
    private UserEntity userEntity;
    private WorkshopInCampusAdapter workshopAdapter;
    /**
     * Stays null when there are no arguments or no CATALOG_SERVICES entry. In that case the title
     * keeps its layout text.
     */
    private CatalogServicesEntity service;

    public static WorkshopInCampusFragment newInstance() {
        WorkshopInCampusFragment fragment = new WorkshopInCampusFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workshop_campus, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        userEntity = PreferencesHelper.getUserSession(getActivity());

        Bundle bundle = getArguments();

        if (bundle != null) {
            service = bundle.getParcelable("CATALOG_SERVICES");
        }

        if(service != null) {
            tviTitleBar.setText(service.getNombre());
        }

        // The presenter must exist before loadData, which uses it at once.
        presenter = new WorkshopInCampusPresenter(this);
        loadData();
    }

    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener(this);
        setScreenPosition();
        setupRecyclerView();
        // RecyclerItemClickListener turns a touch on a row into an item click carrying that row's
        // adapter position.
        rviWorkInCamp.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCell(position);
            }
        }));
    }

    private void selectedCell(int position) {
        // Needs workshopAdapter, which exists only after a non-empty successful load, and a
        // non-null service. For example, tapping position 2 puts that campus's id under ID_CAMPUS
        // and the service id under ID_SERVICE.
        int idCampus = workshopAdapter.getIdCampus(position);
        int idService = service.getIdServicio();
        Bundle bundle = new Bundle();
        bundle.putInt("ID_CAMPUS", idCampus);
        bundle.putInt("ID_SERVICE", idService);
        // Asks the host activity to open WorkshopCatalogActivity with the bundle.
        mListener.nextData(WorkshopCatalogActivity.class, bundle, true);
    }

    private void loadData() {
        // The loader is shown before the request. Both the success and error callbacks hide it
        // again.
        showLoading(true);
        // The campus sent to the presenter comes from the stored user session, not from the
        // arguments.
        presenter.getWorkshopInCampus(userEntity.getCampus());
    }

    private void setScreenPosition() {
        // On KITKAT and later the root layout gets 20dp of top padding; on older versions all
        // padding is zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaWorkInCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaWorkInCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        rviWorkInCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Draws the divider drawable between the vertical rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        rviWorkInCamp.addItemDecoration(decoration);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity must implement OnNavigation, or attaching fails with a ClassCastException
        // carrying a message.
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
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is handled, and it finishes the whole host activity.
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void workshopInCampSucces(final Object object) {
        // A detached fragment drops the result. Otherwise the view updates are posted to the UI
        // thread.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The presenter hands over the response as an Object, so it is cast back here. Any
                // other type throws a ClassCastException.
                WorkshopCampusResponse response = (WorkshopCampusResponse) object;
                final List<CampusSrrsEntity> campus = response.getData().getCampus();

                // A non-empty list gets a new adapter. With zero campuses the loader is hidden and
                // the not-found panel shows the default message instead.
                if (campus.size() > 0) {
                    workshopAdapter = new WorkshopInCampusAdapter(getActivity(), campus);
                    rviWorkInCamp.setAdapter(workshopAdapter);
                    showLoading(false);
                } else {
                    showLoading(false);
                    textViewMessage.setText(getResources().getString(R.string.not_found_default));
                    llaNotFound.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void workshopInCampError(Object object) {
        // Returns early when detached. Unlike the success path, it changes views on the calling
        // thread, then hides the list and shows the not-found panel.
        if (getActivity() == null) {
            return;
        }
        showLoading(false);
        rviWorkInCamp.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void workshopInCampServerError(Object object) {

    }

    @Override
    public void showLoading(final boolean state) {
        // Posting to the UI thread lets background callbacks call this method. It does nothing
        // once the fragment has left its activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true shows the loader. false uses GONE, so the view also takes no layout space.
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });

    }
}
