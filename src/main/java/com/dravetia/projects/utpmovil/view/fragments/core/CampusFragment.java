/*
 * Shows campus locations as markers on a Google map and opens a detail screen when a marker's info
 * window is tapped. onCreateView inflates and binds the views. onActivityCreated then creates the
 * presenter, pads the header, forwards onCreate to the MapView, requests the map asynchronously
 * and asks the presenter for the campus list. The list arrives through localSuccess and the map
 * through onMapReady, in either order. Each path calls addCampusMarkers only when the other value
 * is already present, so whichever arrives second places the markers. The host activity must
 * implement OnChangeNavigationFragment, which handles navigation and closing the drawer.
 */
package com.dravetia.projects.utpmovil.view.fragments.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sybebex.ospcore.util.ScreenUtils;
import com.dravetia.projects.utpmovil.R;
import com.dravetia.projects.utpmovil.executor.CallScasLog;
import com.dravetia.projects.utpmovil.model.entity.core.CampusEntity;
import com.dravetia.projects.utpmovil.presenter.core.CampusPresenter;
import com.dravetia.projects.utpmovil.view.activity.core.DetailCampusActivity;
import com.dravetia.projects.utpmovil.view.adapters.core.MyInfoWindowAdapter;
import com.dravetia.projects.utpmovil.view.core.CampusView;
import com.dravetia.projects.utpmovil.view.listeners.OnChangeNavigationFragment;

import java.util.HashMap;
import java.util.List;

public class CampusFragment extends Fragment implements View.OnClickListener, CampusView, OnMapReadyCallback {

    /**
     * Set in onAttach and cleared in onDetach. onClick, the info window listener and onMapReady
     * all call it directly, so they rely on the fragment being attached.
     */
    private OnChangeNavigationFragment mListener;

    @Bind(R.id.mapview) MapView mapview;
    @Bind(R.id.iviConsultAction) ImageView iviConsultAction;
    @Bind(R.id.llaHeaderUtp) CoordinatorLayout llaHeaderUtp;

    @Bind(R.id.butLima) Button butLima;
    @Bind(R.id.butChiclayo) Button butChiclayo;

    @Bind(R.id.vLoading) View vLoading;

    private CampusPresenter campusPresenter;

    /**
     * Null until localSuccess stores the presenter's result, and null again after onDestroyView.
     */
    private List<CampusEntity> campusEntityList;
    private GoogleMap map;
    /**
     * Rebuilt by addCampusMarkers so a tapped marker can be traced back to its campus. Both the
     * info window adapter and the click listener set in onMapReady read it.
     */
    private HashMap<Marker, CampusEntity> eventMarkerMap;
    /**
     * Together with latDefault, this is the camera target on every onMapReady, whatever positions
     * the markers have.
     */
    private final static  double lngDefault = -77.04518530000001;
    private final static  double latDefault = -12.055345316962327;
    /**
     * Zoom level passed with the default target to newLatLngZoom.
     */
    private final static int ZOOM = 13;

    public static CampusFragment newInstance() {
        CampusFragment fragment = new CampusFragment();
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance uses it too.
     */
    public CampusFragment() {
    }

    /**
     * Runs after onCreateView, so the bound fields are set here. The presenter must exist before
     * loadData calls it, and mapview.onCreate must come before getMapAsync in loadMap.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        campusPresenter = new CampusPresenter(this);

        setScreenPosition();

        mapview.onCreate(savedInstanceState);
        initUI();
        loadMap();
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local, container, false);
        // Fills the @Bind fields from the inflated view; every later method that touches them
        // depends on this call.
        ButterKnife.bind(this,view);
        // Records a log entry under the screen tag shown each time the view is created.
        CallScasLog.getInstance().registerScasLog(getActivity(), "TSEDE");
        return view;
    }

    private void initUI() {
        // Both buttons share onClick, which dispatches on the view id.
        butLima.setOnClickListener(this);
        butChiclayo.setOnClickListener(this);
    }

    private void loadData(){
        // The loading view stays visible until localSuccess, localError or localServerError hides
        // it.
        showLoading(true);
        campusPresenter.loadCampus();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching fails immediately if the host does not implement the navigation interface; the
        // rethrown exception includes the host's description.
        try {
            mListener = (OnChangeNavigationFragment) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached activity is no longer referenced.
        mListener = null;
    }

    private void loadMap(){
        // The map view is resumed in onResume, which follows this set-up and each pause.
        mapview.getMapAsync(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        // Paused before super.onPause, the reverse of onResume, so the MapView gets its lifecycle
        // calls forwarded in step with the fragment.
        mapview.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapview.onDestroy();
        // The next view gets a new map, and the markers are placed on it from the next load.
        map = null;
        // Cleared together with map so that a new view waits for a fresh result before placing
        // markers.
        campusEntityList = null;
        super.onDestroyView();
    }

    /**
     * Needs both map and campusEntityList to be non-null. The marker map is replaced on each call,
     * so lookups only find the markers added in that call. For example, a list of 3 campuses
     * yields 3 markers and 3 map entries.
     */
    private void addCampusMarkers() {
        //Cargamos el mapa con los eventos
        eventMarkerMap  = new HashMap<Marker, CampusEntity>();
        for (CampusEntity campusEntity  : campusEntityList) {
            // Each entity's latitude and longitude become the marker position; all markers share
            // one drawable icon.
            LatLng eventCoordinates = new LatLng(campusEntity.getLatitud(), campusEntity.getLongitud());
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(eventCoordinates)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_local_marker2)));
            eventMarkerMap.put(marker, campusEntity);
        }

        // The adapter receives the same marker map, so it can show the campus for whichever
        // marker's window opens.
        map.setInfoWindowAdapter(new MyInfoWindowAdapter(
                getActivity(), eventMarkerMap));
    }

    @Override
    public void onClick(View view) {
        // Only the iviMapDetail id opens DetailCampusActivity; the default branch ignores any
        // other id.
        switch (view.getId()) {
            case R.id.iviMapDetail:
                mListener.nextActivity(DetailCampusActivity.class, false);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the host activity as the presenter's context; the value is null while the fragment
     * is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showLoading(boolean state) {
        // GONE rather than INVISIBLE, so the hidden loading view takes no layout space.
        int visibility = state ? View.VISIBLE : View.GONE;
        vLoading.setVisibility(visibility);
    }

    /**
     * On KitKat (API 19) and later the header gets 10 dp of bottom padding, and below that it gets
     * none. The action icon gets 10 dp on every side in both cases.
     */
    private void setScreenPosition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            iviConsultAction.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(10));
        } else {
            iviConsultAction.setPadding(ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
            llaHeaderUtp.setPadding(ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0), ScreenUtils.dpToPx(0));
        }
    }

    /**
     * The result is posted to the UI thread through the activity, so this callback can come from
     * any thread. A null activity means the fragment is detached, and the result is dropped.
     */
    @Override
    public void localSuccess(final Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
                try {
                    // Unchecked cast; an object of the wrong type ends up in the catch block
                    // below. If onMapReady has not run yet, the markers are placed there instead.
                    campusEntityList = (List<CampusEntity>) object;
                    if (campusEntityList != null && map != null) {
                        addCampusMarkers();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both failure callbacks only hide the loading view; they show no message and place no
     * markers.
     */
    @Override
    public void localError(Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }

    @Override
    public void localServerError(Object object) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(false);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // From here on, a later localSuccess places the markers directly on this map.
        map = googleMap;
        // The location layer and its button stay off, while zoom controls, the compass and all
        // gestures are turned on.
        map.setMyLocationEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setCompassEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setAllGesturesEnabled(true);
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // A marker missing from eventMarkerMap gives null here, and that null goes into
                // the bundle unchanged.
                CampusEntity campusSelected = eventMarkerMap.get(marker);
                Bundle bundle = new Bundle();
                // The detail activity receives the campus as a Parcelable under the key "LOCAL".
                bundle.putParcelable("LOCAL", campusSelected);

                mListener.nextData(DetailCampusActivity.class, bundle, true);
            }
        });

        if (campusEntityList != null) {
            addCampusMarkers();
        }

        // The camera always moves to the default point at zoom 13, whether or not markers exist
        // yet.
        LatLng markerPosition = new LatLng(latDefault, lngDefault);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, ZOOM));
        // The host's drawer is closed only after the map has loaded.
        mListener.closeDrawer();
    }
}
