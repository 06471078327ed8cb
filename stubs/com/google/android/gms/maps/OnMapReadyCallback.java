// Stand-in for Google Maps' OnMapReadyCallback: told when a map fragment or view has its GoogleMap.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
