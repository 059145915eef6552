/*
 * Stand-in written for this project for the Play services maps CameraUpdate (Play services are
 * not served here).
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where the camera should go: a target and a zoom level.
 */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
