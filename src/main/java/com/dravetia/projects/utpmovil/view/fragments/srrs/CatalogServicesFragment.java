/*
 * Shows the campus resources and services catalog in a two-column grid and opens a screen for the
 * tapped service. onCreateView binds the views and sets up the grid and tap handling.
 * onActivityCreated sets the title, creates the presenter and starts the load with the spinner
 * shown. The presenter answers through catServSuccess, which fills the list and adapter,
 * catServServerError, which only hides the spinner, or catServError, which clears the session and
 * sends the user to login. A tap maps the service id to an activity and asks the host listener to
 * open it with the service in a bundle.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.general.CatalogServicesPresenter;
import com.dravetia.projects.utpmovil.storage.PreferencesHelper;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.LoginActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.culture.CultureInCampusActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.finance.FinanceInCampusActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.grouproom.GroupRoomInCampusActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.pyschologist.PsychologistInCampusActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.stadium.StadiumInCampusActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.tablet.TabletInCampusActivity;
import com.dravetia.projects.utpmovil.view.activity.srrs.workshop.WorkshopInCampusActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.CatalogServicesAdapter;
import com.dravetia.projects.utpmovil.view.components.CustomTextView;
import com.dravetia.projects.utpmovil.view.core.srrs.CatalogServicesView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.util.List;

public class CatalogServicesFragment extends Fragment implements CatalogServicesView, View.OnClickListener {

    /**
     * Set only when the host implements OnChangeNavigationFragment, and cleared on detach.
     */
    private OnChangeNavigationFragment mListener;
    @Bind(R.id.tviTitleBar) CustomTextView tviTitleBar;

    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;
    @Bind(R.id.llaCatServ) LinearLayout llaCatServ;
    @Bind(R.id.rviCatServ) RecyclerView rviCatServ;
    @Bind(R.id.vieLoading) View vieLoading;

    private CatalogServicesAdapter catServAdapter;
    /**
     * Filled by catServSuccess; selectedCell indexes it by the tapped position, so it must be the
     * same list the adapter shows.
     */
    private List<CatalogServicesEntity> catServList;

    private CatalogServicesPresenter presenter;

    public static CatalogServicesFragment newInstance() {
        CatalogServicesFragment fragment = new CatalogServicesFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog_services, container, false);
        // Views must be bound before initUI, which configures the header and the recycler.
        ButterKnife.bind(this, view);
        initUI();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tviTitleBar.setText("Recursos y Servicios");
        presenter = new CatalogServicesPresenter(this);
        loadData();
    }

    private void initUI(){
        setScreenPosition();
        setupRecyclerView();
        // Records a log entry under the "TSRRS" key each time the view is created.
        CallScasLog.getInstance().registerScasLog(getActivity(), "TSRRS");

        // Tap positions are grid positions, used directly as indexes into catServList.
        rviCatServ.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCell(position);
            }
        }));
    }

    private void selectedCell(int position) {
        CatalogServicesEntity service = catServList.get(position);
        int idService = service.getIdServicio();
        Bundle bundle;
        // Ids 100 to 105 and 107 each open their own activity; any other id, 106 included, matches
        // no case and nothing happens. Every case passes the whole service under
        // "CATALOG_SERVICES" with the same true flag. Example: an item with id 102 opens
        // PsychologistInCampusActivity.
        switch (idService){
            case 100:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(TabletInCampusActivity.class, bundle, true);
                break;
            case 101:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(GroupRoomInCampusActivity.class, bundle, true);
                break;
            case 102:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(PsychologistInCampusActivity.class, bundle, true);
                break;
            case 103:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(FinanceInCampusActivity.class, bundle, true);
                break;
            case 104:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(StadiumInCampusActivity.class, bundle, true);
                break;
            case 105:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(WorkshopInCampusActivity.class, bundle, true);
                break;
            case 107:
                bundle = new Bundle();
                bundle.putParcelable("CATALOG_SERVICES", service);
                mListener.nextData(CultureInCampusActivity.class, bundle, true);
                break;
        }
    }


    private void loadData(){
        // The spinner is shown first; catServSuccess and catServServerError hide it again, while
        // catServError goes to login instead.
        showLoading(true);
        presenter.loadCatalogServices();
    }

    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both branches set the header's padding to 0 on every side.
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        } else {
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView() {
        // Tells the recycler that its own size does not depend on the adapter's contents.
        rviCatServ.setHasFixedSize(true);
        // Two columns scrolling vertically; items in a column may differ in height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rviCatServ.setLayoutManager(layoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is accepted silently and leaves mListener null.
        if (context instanceof OnChangeNavigationFragment) {
            mListener = (OnChangeNavigationFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void catServSuccess(final Object object) {
        // Checked before posting and again inside the runnable, because the fragment can detach
        // between the two.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) return;
                catServList = (List<CatalogServicesEntity>) object;
                // Each success builds a new adapter over the returned list rather than updating
                // the old one.
                catServAdapter = new CatalogServicesAdapter(getActivity(), catServList);
                rviCatServ.setAdapter(catServAdapter);
                showLoading(false);
            }
        });
    }

    @Override
    public void catServError(Object object) {
        // Without a host listener there is nowhere to navigate, so the session is left as it is.
        if (mListener == null) return;
        PreferencesHelper.clearSession(getContext());
        mListener.nextActivity(LoginActivity.class, false);
    }

    @Override
    public void catServServerError(Object object) {
        showLoading(false);
    }

    @Override
    public void showLoading(final boolean state) {
        if(getActivity() == null){
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // true shows the spinner; false uses GONE, so the spinner also takes no space in
                // the layout.
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     */
    private int dpToPx(int dp) {
        // applyDimension multiplies dp by the display density, and rounding gives whole pixels: 10
        // dp at density 1.5 gives 15.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onClick(View view) {
        // Only the back button id is handled, and it finishes the host activity; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }
}
