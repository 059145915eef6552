/*
 * Lists the culture events passed in its arguments in a two-column staggered grid and opens the
 * detail screen for a tapped event. newInstance stores the service id and the event list.
 * onCreateView binds the grid and adds a touch listener, and onActivityCreated reads the arguments
 * and attaches the adapter. A tap copies the chosen event into a bundle under the same keys
 * CultureEventDetailFragment reads, then asks the host, through OnNavigation, to start
 * CultureEventDetailActivity. The host activity must implement OnNavigation.
 */
package com.dravetia.projects.utpmovil.view.fragments.srrs.culture;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.model.entity.srrs.CultureEventEntity;
import com.dravetia.projects.utpmovil.utils.RecyclerItemClickListener;
import com.dravetia.projects.utpmovil.view.activity.srrs.culture.CultureEventDetailActivity;
import com.dravetia.projects.utpmovil.view.adapters.srrs.culture.CultureEventAdapter;
import com.dravetia.projects.utpmovil.view.core.srrs.culture.CultureEventView;
import com.dravetia.projects.utpmovil.view.listeners.OnNavigation;

import java.util.ArrayList;

public class CultureEventFragment extends Fragment implements CultureEventView, View.OnClickListener{
    @Bind(R.id.rviCulEvent) RecyclerView rviCulEvent;
    private OnNavigation mListener;
    private CultureEventAdapter adapter;

    /**
     * dataEvent feeds the adapter, while dataEventTemp is indexed by the tapped position, so both
     * must keep the same order.
     */
    private ArrayList<CultureEventEntity> dataEvent;
    private ArrayList<CultureEventEntity> dataEventTemp;
    private int idService;
    private String valImgTemp;

    public CultureEventFragment() {
        // Required empty public constructor
    }

    /**
     * The event list travels as a parcelable list, so CultureEventEntity items are stored in the
     * bundle under DATA_EVENT.
     */
    public static CultureEventFragment newInstance(int idService, ArrayList<CultureEventEntity> dataEvent) {
        CultureEventFragment fragment = new CultureEventFragment();
        Bundle arg = new Bundle();
        arg.putInt("ID_SERVICE", idService);
        arg.putParcelableArrayList("DATA_EVENT", dataEvent);
        fragment.setArguments(arg);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_culture_event, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.idService = getArguments().getInt("ID_SERVICE");
        this.dataEvent = getArguments().getParcelableArrayList("DATA_EVENT");
        this.dataEventTemp = getArguments().getParcelableArrayList("DATA_EVENT");
        loadData();
    }

    private void initUI(){
        setupRecyclerView();
        // The touch listener reports the adapter position of the tapped item, which selectedCell
        // uses as an index into dataEventTemp.
        rviCulEvent.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                selectedCell(position);
            }
        }));
    }

    /**
     * The image is only added when it is under 500 KB using integer division: 600000 bytes gives
     * 585 KB and is left out, 300000 gives 292 KB and is included, and exactly 512000 gives 500
     * and is left out. When it is left out, the detail screen shows no image. Any exception thrown
     * while building the bundle, such as from a null image array, is caught, and no screen opens.
     */
    private void selectedCell(int position){
        CultureEventEntity event = dataEventTemp.get(position);
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("ID_SERVICE", idService);
            bundle.putString("EVENT_NOM", event.getNombre());
            long fileSizeInKB = event.getImgPrincipalByte().length / 1024;
            long fileSizeInMB = fileSizeInKB / 1024;
            if (fileSizeInKB < 500) {
                bundle.putByteArray("EVENT_IMAGE", event.getImgPrincipalByte());
            }
            bundle.putString("EVENT_FECHA", event.getFecha());
            bundle.putString("EVENT_DESC", event.getDescripcion());
            bundle.putString("EVENT_DIREC", event.getDireccion());
            bundle.putInt("EVENT_VAC", event.getVacantes());
            bundle.putString("EVENT_HORINI", event.getHoraInicio());
            bundle.putString("EVENT_HORFIN", event.getHoraFin());
            bundle.putInt("EVENT_ID", event.getIdEvento());
            mListener.nextData(CultureEventDetailActivity.class, bundle, true);
        }catch (Exception e){
        }
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound rviCulEvent and set its layout
     * manager.
     */
    private void loadData(){
        adapter = new CultureEventAdapter(getActivity(), dataEvent);
        rviCulEvent.setAdapter(adapter);
    }

    private void setScreenPosition(){

    }

    private void setupRecyclerView() {
        // Tells the RecyclerView that item changes do not alter its own size, so it can skip
        // remeasuring itself.
        rviCulEvent.setHasFixedSize(true);
        // Two columns laid out top to bottom, with each column's items keeping their own heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rviCulEvent.setLayoutManager(layoutManager);
    }

    // method to convert density pixels to pixels
    private int dpToPx(int dp) {
        // Scales by the display density and rounds; for example, 8 dp at a density of 2.0 gives 16
        // px.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, r.getDisplayMetrics()));
    }

    /**
     * Casting the host to OnNavigation fails fast with a ClassCastException if the activity does
     * not implement it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mListener = (OnNavigation) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void cultureEventSuccess(Object object) {

    }

    @Override
    public void cultureEventError(Object object) {

    }

    @Override
    public void cultureEventServerError(Object object) {

    }

    @Override
    public void showLoading(boolean state) {

    }
}
