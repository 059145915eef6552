/*
 * Stand-in written for this project for the Play services maps CameraUpdateFactory (Play
 * services are not served here).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Builds camera updates.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Works at any time here; the real factory throws until the maps are initialized.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
