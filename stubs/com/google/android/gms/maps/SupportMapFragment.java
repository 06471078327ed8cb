// Stand-in for Google Maps' SupportMapFragment: a support Fragment whose view stands in for the map
// (no rendering). getMapAsync hands its one GoogleMap to the callback right away once the view
// exists and has been laid out, otherwise as soon as it has.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private MapSurface surface;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        surface = new MapSurface(inflater.getContext());
        surface.createMap();
        for (OnMapReadyCallback callback : waiting) {
            surface.getMapAsync(callback);
        }
        waiting.clear();
        return surface;
    }

    @Override
    public void onDestroyView() {
        surface = null;
        super.onDestroyView();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        if (surface != null) {
            surface.getMapAsync(callback);
        } else {
            waiting.add(callback);
        }
    }
}
