/*
 * Stand-in written for this project for the Play services maps GoogleMap (Play services are not
 * served here). There are no map tiles: MapView lists the markers, and a tapped marker shows its
 * info window.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The map of one MapView. It keeps the markers as views of that MapView, the info window adapter
 * and click listener, and the last camera target.
 */
public final class GoogleMap {

    /**
     * Supplies the view shown for a marker's info window: getInfoWindow gives the whole window;
     * when it gives null, getInfoContents gives the contents.
     */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private boolean myLocationEnabled;
    private LatLng cameraTarget;
    private float cameraZoom;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mapView.addMarkerView(marker);
        return marker;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /**
     * Kept only; this stand-in has no location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {
        // No permission check here; the real map throws SecurityException without location
        // permission.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The camera jumps straight to the target; there is no animation to run.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    void infoWindowClicked(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
