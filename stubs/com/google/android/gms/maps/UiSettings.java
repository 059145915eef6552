/*
 * Stand-in written for this project for the Play services maps UiSettings (Play services are not
 * served here).
 */
package com.google.android.gms.maps;

/**
 * The map's control settings. They are only kept: this stand-in draws no zoom buttons, compass
 * or gestures.
 */
public final class UiSettings {
    private boolean zoomControlsEnabled;
    /**
     * Compass and my-location button start off here; the real settings start with both on.
     */
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }
}
