// Stand-in for Google Maps' GoogleMap: keeps what the app puts on the map (markers, lines, style,
// zoom limits, gesture setting) and the camera as state that a run can read; no rendering. Camera
// changes apply at once; the move-started and idle listeners are told afterwards on the main
// thread, as the real map does once a move has been drawn.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /** True when the click was handled; false lets the map centre on the marker. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /** The zoom range of the real normal map type. */
    private static final float MIN_ZOOM_LEVEL = 2f;
    private static final float MAX_ZOOM_LEVEL = CameraUpdateFactory.MAX_ZOOM;

    private final View mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM_LEVEL, 0f, 0f);
    private float minZoomPreference = MIN_ZOOM_LEVEL;
    private float maxZoomPreference = MAX_ZOOM_LEVEL;
    private MapStyleOptions mapStyle;

    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnCameraIdleListener onCameraIdleListener;

    private final Runnable notifyIdle = new Runnable() {
        @Override
        public void run() {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        }
    };

    /** Made by SupportMapFragment or MapView for their view, whose size the camera math uses. */
    GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Marker.RemoveListener() {
            @Override
            public void onRemove(Marker removed) {
                markers.remove(removed);
            }
        });
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** The animation takes no time here: the camera is at its end position on return. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight(), density());
    }

    /** False when the style is not a JSON array of style rules; null clears the style. */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) {
            mapStyle = null;
            return true;
        }
        try {
            new JSONArray(style.getJson());
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        mapStyle = style;
        return true;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        this.minZoomPreference = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, minZoomPreference));
        if (this.maxZoomPreference < this.minZoomPreference) this.maxZoomPreference = this.minZoomPreference;
        reclampZoom();
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        this.maxZoomPreference = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, maxZoomPreference));
        if (this.minZoomPreference > this.maxZoomPreference) this.minZoomPreference = this.maxZoomPreference;
        reclampZoom();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    // ---- State for a test to read, and the user's actions for a test to play ----

    /** The markers now on the map, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** The lines now on the map, oldest first. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    /** The style last accepted by setMapStyle, or null. */
    public MapStyleOptions getMapStyle() {
        return mapStyle;
    }

    /** The user taps the map at a point that holds no marker. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    /** The user taps a marker; unless the listener handles it, the camera centres on the marker. */
    public void performMarkerClick(Marker marker) {
        if (!markers.contains(marker)) return;
        boolean handled = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!handled) {
            changeCamera(CameraUpdateFactory.newLatLng(marker.getPosition()),
                    OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
    }

    /** The user pans or zooms; ignored (false) while gestures are off. */
    public boolean performGesture(CameraUpdate update) {
        if (!uiSettings.isAllGesturesEnabled()) return false;
        changeCamera(update, OnCameraMoveStartedListener.REASON_GESTURE);
        return true;
    }

    // ---- internals ----

    private void changeCamera(CameraUpdate update, final int reason) {
        CameraPosition next = update.apply(camera, mapView.getWidth(), mapView.getHeight(), density());
        camera = clamp(next);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraMoveStartedListener != null) onCameraMoveStartedListener.onCameraMoveStarted(reason);
            }
        });
        // One idle call after the last of several quick moves, as the real map does.
        mainHandler.removeCallbacks(notifyIdle);
        mainHandler.post(notifyIdle);
    }

    private void reclampZoom() {
        CameraPosition clamped = clamp(camera);
        if (!clamped.equals(camera)) {
            changeCamera(CameraUpdateFactory.newLatLngZoom(clamped.target, clamped.zoom),
                    OnCameraMoveStartedListener.REASON_API_ANIMATION);
        }
    }

    private CameraPosition clamp(CameraPosition position) {
        float zoom = Math.max(minZoomPreference, Math.min(maxZoomPreference, position.zoom));
        if (zoom == position.zoom) return position;
        return new CameraPosition(position.target, zoom, position.tilt, position.bearing);
    }

    private float density() {
        return mapView.getResources().getDisplayMetrics().density;
    }
}
