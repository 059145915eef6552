/*
 * Stand-in written for this project for the Play services maps OnMapReadyCallback (Play
 * services are not served here).
 */
package com.google.android.gms.maps;

/**
 * Gets the map once MapView has it ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
