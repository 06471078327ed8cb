// Stand-in for Google Maps' CameraUpdate: a camera change made by CameraUpdateFactory. The map
// applies it to its current camera, its size and its zoom limits.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this update, before the map clamps the zoom. */
    abstract CameraPosition apply(CameraPosition current, int mapWidthPx, int mapHeightPx, float density);
}
