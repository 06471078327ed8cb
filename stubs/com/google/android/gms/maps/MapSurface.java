// Part of the Google Maps stand-in: the plain view that takes the map's place on screen (a flat
// map-coloured area, nothing drawn). It owns the GoogleMap, hands it out once the view has been
// laid out (the camera math needs its size), and turns a tap on it into a map click. Public only so
// that MapView can extend it; it has no public members of its own.
package com.google.android.gms.maps;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapSurface extends FrameLayout {
    private static final int MAP_BACKGROUND = Color.rgb(0xE8, 0xE4, 0xDA);

    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float lastTouchX = -1f;
    private float lastTouchY = -1f;

    MapSurface(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    MapSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(MAP_BACKGROUND);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                }
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (map == null) return;
                // Without a recorded touch (performClick), the tap counts at the view's centre.
                float x = lastTouchX >= 0 ? lastTouchX : getWidth() / 2f;
                float y = lastTouchY >= 0 ? lastTouchY : getHeight() / 2f;
                lastTouchX = -1f;
                lastTouchY = -1f;
                map.performMapClick(map.getProjection().fromScreenLocation(new Point((int) x, (int) y)));
            }
        });
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (map != null && isSized() && !pending.isEmpty()) {
                    // Posted so the app's map code does not run inside the layout pass.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            deliver();
                        }
                    });
                }
            }
        });
    }

    /** Creates the map; callbacks asked for before run once the view is laid out. */
    void createMap() {
        if (map == null) map = new GoogleMap(this);
        if (isSized()) deliver();
    }

    void getMapAsync(OnMapReadyCallback callback) {
        if (callback == null) throw new NullPointerException("callback must not be null.");
        pending.add(callback);
        if (map != null && isSized()) deliver();
    }

    private boolean isSized() {
        return getWidth() > 0 && getHeight() > 0;
    }

    private void deliver() {
        if (map == null) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
        pending.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
    }
}
