/*
 * Shows the campuses and libraries that offer the selected tablet service, and sends a tapped
 * library on to the reservation screen. onCreateView binds the views and sets up the list.
 * onActivityCreated reads the optional "CATALOG_SERVICES" argument for the title and service id,
 * creates the presenter and starts the load. The presenter reports back through tabInCampSuccess
 * or tabInCampError, which fill the RecyclerView or show the not-found panel. The host activity
 * must implement OnNavigation, because onAttach throws otherwise and navigation goes through it.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.tablet;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CampusSrrsEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.CatalogServicesEntity;
import com.dravetia.projects.utpmovil.model.entity.srrs.LibrarySrrsEntity;
import com.dravetia.projects.utpmovil.presenter.srrs.tablet.TabletInCampusPresenter;
import com.dravetia.projects.utpmovil.view.activity.srrs.tablet.TabletReserveActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.tablet.TabletInCampusAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.tablet.TabletInCampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.List;

public class TabletInCampusFragment extends Fragment implements TabletInCampusView, View.OnClickListener {

    @Bind(R.id.tviTitleBar)
    TextView tviTitleBar;
    @Bind(R.id.llaTabInCamp)
    LinearLayout llaTabInCamp;
    @Bind(R.id.rviTabInCamp)
    RecyclerView rviTabInCamp;
    @Bind(R.id.vieLoading)
    View vieLoading;
    @Bind(R.id.iviBackBar)
    ImageView iviBackBar;
    @Bind(R.id.llaNotFound)
    LinearLayout llaNotFound;
    @Bind(R.id.textViewMessage)
    TextView textViewMessage;

    

    private TabletInCampusAdapter tabInCampAdapter;
    private TabletInCampusPresenter presenter;
    private List<CampusSrrsEntity> campList;
    private CatalogServicesEntity catlogServEntity;
    /**
     * Stays 0 when no catalog entity was passed, and that 0 is still forwarded as "ID_SERVICE"
     * when a library is tapped.
     */
    private int idService;

    /**
     * Set in onAttach and cleared in onDetach, so selectedCell only works while the fragment is
     * attached.
     */
    private OnNavigation mListener;


    /**
     * No arguments are set here, so a caller must use setArguments to supply "CATALOG_SERVICES".
     * Without it the title is hidden and idService stays 0.
     */
    public static TabletInCampusFragment newInstance() {
        TabletInCampusFragment fragment = new TabletInCampusFragment();
        return fragment;
    }
    

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tablet_campus, container, false);
        // Binding has to come before initUI, because initUI uses the bound views straight away.
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created before loadData at the end of this method, which calls into it.
        presenter = new TabletInCampusPresenter(this);
        if(getArguments() != null)
            catlogServEntity = getArguments().getParcelable("CATALOG_SERVICES");
        if(catlogServEntity != null){
            tviTitleBar.setText(catlogServEntity.getNombre());
            idService =  catlogServEntity.getIdServicio();
        }
        else {
            // INVISIBLE hides the text but keeps its space in the title bar, so the layout does
            // not shift.
            tviTitleBar.setVisibility(View.INVISIBLE);
        }
        loadData();
    }

    private void initUI() {
        tviTitleBar.setSelected(true);
        iviBackBar.setOnClickListener((View.OnClickListener) this);
        setScreenPosition();
        setupRecyclerView();
    }

    /**
     * Packs the tapped library and the service id under the keys that TabletReserveFragment reads
     * back ("SELECT_LIBRARY", "ID_SERVICE"), then asks the host to open TabletReserveActivity with
     * them.
     */
    private void selectedCell(LibrarySrrsEntity libEntity){
        Bundle bundle = new Bundle();
        bundle.putParcelable("SELECT_LIBRARY", libEntity);
        bundle.putInt("ID_SERVICE", idService);
        mListener.nextData(TabletReserveActivity.class, bundle, true);
    }

    private void loadData(){
        showLoading(true);
        presenter.loadTabletInCampus();
    }

    /**
     * Created with the fragment and handed to each new adapter built in tabInCampSuccess, so taps
     * on list rows reach selectedCell.
     */
    private TabletInCampusAdapter.OnItemClickLibrary onItemClickLibrary = new TabletInCampusAdapter.OnItemClickLibrary() {
        @Override
        public void selectLibrary(LibrarySrrsEntity libEntity) {
            selectedCell(libEntity);
        }

    };


    /**
     * From KitKat up the container gets 20dp of top padding; below that, all padding is zero.
     */
    private void setScreenPosition(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            llaTabInCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(20), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        } else {
            llaTabInCamp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0),
                    ScreenUtils.dpToPx(0));
        }
    }

    private void setupRecyclerView(){
        rviTabInCamp.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }






    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement OnNavigation fails here, with the activity named in
            // the message.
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


    /**
     * The list is applied inside runOnUiThread, which runs at once when already on the UI thread.
     * A non-empty list gets a new adapter wired to onItemClickLibrary. An empty list leaves the
     * RecyclerView without an adapter and shows the default not-found text.
     */
    @Override
    public void tabInCampSuccess(final Object object) {
        if(getActivity() !=  null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    campList = (List<CampusSrrsEntity>) object;
                    if(campList.size() > 0){
                        tabInCampAdapter = new TabletInCampusAdapter(getActivity(), campList);
                        tabInCampAdapter.selectItemLibrary(onItemClickLibrary);
                        rviTabInCamp.setAdapter(tabInCampAdapter);
                        showLoading(false);
                    }else{
                        showLoading(false);
                        textViewMessage.setText(getResources().getString(R.string.not_found_default));
                        llaNotFound.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Hides the list itself and shows the not-found panel with the same default message used for
     * an empty result.
     */
    @Override
    public void tabInCampError(Object object) {
        if (getActivity() == null) {
            return;
        }
        showLoading(false);
        rviTabInCamp.setVisibility(View.GONE);
        textViewMessage.setText(getResources().getString(R.string.not_found_default));
        llaNotFound.setVisibility(View.VISIBLE);
    }

    @Override
    public void tabInCampServerError(Object object) {

    }

    @Override
    public void showLoading(final boolean state) {
        // Like tabInCampSuccess, the change is dropped once the fragment has left its activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int visibility = state ? View.VISIBLE : View.GONE;
                vieLoading.setVisibility(visibility);
            }
        });

    }

    /**
     * Only the back arrow is handled here, and it closes the whole host activity rather than just
     * popping this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iviBackBar:
                getActivity().finish();
                break;
        }
    }
}
