/*
 * Lists a given set of workshops in a vertical list with dividers and, on a tap, asks the host
 * activity to open that workshop's groups. The list travels in the fragment arguments under
 * "DATA_WORKSHOP", so a recreated fragment gets the same data through the empty constructor.
 * onCreateView sets up the list view, and onActivityCreated then reads the arguments and attaches
 * the adapter. The host is kept as an OnNavigation from onAttach to onDetach. A tap's row position
 * indexes the same list the adapter shows.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.workshop;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.WorkshopEntity;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.workshop.WorkshopGroupActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.workshop.WorkshopTypeAdapter;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

/**
 * One tab of the workshop catalog: the workshops of one type. Tapping a workshop opens its groups
 * in WorkshopGroupActivity, which reads the workshop under "WORKSHOP".
 */
public class WorkshopCatalogFragment extends Fragment {

    private RecyclerView rviWorkCatalog;
    private OnNavigation mListener;
    private WorkshopTypeAdapter adapter;
    private ArrayList<WorkshopEntity> dataWorkshop;

    public WorkshopCatalogFragment() {
        // Required empty public constructor
    }

    /**
     * Entries go in as Parcelables, so each WorkshopEntity is written to the Bundle and read back
     * as a new list in onActivityCreated.
     */
    public static WorkshopCatalogFragment newInstance(ArrayList<WorkshopEntity> dataWorkshop) {
        WorkshopCatalogFragment fragment = new WorkshopCatalogFragment();
        Bundle arg = new Bundle();
        arg.putParcelableArrayList("DATA_WORKSHOP", dataWorkshop);
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workshop_catalog, container, false);
        rviWorkCatalog = (RecyclerView) view.findViewById(R.id.rviWorkCatalog);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is read here, after onCreateView, because loadData needs rviWorkCatalog to
        // exist. getArguments is set when the fragment is built by newInstance.
        this.dataWorkshop = getArguments().getParcelableArrayList("DATA_WORKSHOP");
        loadData();
    }

    private void initUI() {
        rviWorkCatalog.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.recyclerview_divider_item_decoration));
        rviWorkCatalog.addItemDecoration(decoration);
        // Taps are caught by one touch listener on the whole list and reported with a row
        // position, which selectedCell maps back to dataWorkshop.
        rviWorkCatalog.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedCell(position);
            }
        }));
    }

    private void selectedCell(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("WORKSHOP", dataWorkshop.get(position));
        // The workshop goes out as a Parcelable under "WORKSHOP". If the host uses BaseAppCompat's
        // nextData, true keeps the catalog under the groups screen.
        mListener.nextData(WorkshopGroupActivity.class, bundle, true);
    }

    private void loadData() {
        adapter = new WorkshopTypeAdapter(getActivity(), dataWorkshop);
        rviWorkCatalog.setAdapter(adapter);
    }

    /**
     * The host activity must implement OnNavigation, or attaching throws.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast itself is the check; a failed cast is rethrown with the activity named, so
            // the error points at the host that lacks the interface.
            this.mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnNavigation");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach keeps the fragment from holding on to an activity
        // that is gone.
        this.mListener = null;
    }
}
