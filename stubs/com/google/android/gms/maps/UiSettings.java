// Stand-in for Google Maps' UiSettings: keeps whether the user's gestures move the map.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGesturesEnabled = enabled;
    }

    /** True while every gesture (scroll, zoom, tilt, rotate) is on. */
    public boolean isAllGesturesEnabled() {
        return allGesturesEnabled;
    }
}
