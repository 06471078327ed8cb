// Stand-in for Google Maps' MapView: a view that stands in for the map (no rendering). As with the
// real one, the map exists after onCreate; getMapAsync hands it over once the view has been laid
// out.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

public class MapView extends MapSurface {
    private boolean resumed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        createMap();
    }

    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        super.getMapAsync(callback);
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
    }

    /** Whether onResume was forwarded (the real map draws only while resumed). */
    public boolean isResumed() {
        return resumed;
    }
}
