// Stand-in for Google Maps' Projection: converts between map coordinates and pixels of the map view
// for the camera at the time it was taken (Web Mercator, camera target at the view's centre).
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int widthPx;
    private final int heightPx;
    private final double worldPx;

    Projection(CameraPosition camera, int widthPx, int heightPx, float density) {
        this.camera = camera;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.worldPx = WebMercator.worldSizePx(camera.zoom, density);
    }

    public Point toScreenLocation(LatLng location) {
        double cx = WebMercator.x(camera.target.longitude);
        double cy = WebMercator.y(camera.target.latitude);
        double dx = WebMercator.wrappedDx(cx, WebMercator.x(location.longitude));
        double dy = WebMercator.y(location.latitude) - cy;
        return new Point(
                (int) Math.round(widthPx / 2.0 + dx * worldPx),
                (int) Math.round(heightPx / 2.0 + dy * worldPx));
    }

    public LatLng fromScreenLocation(Point point) {
        double cx = WebMercator.x(camera.target.longitude);
        double cy = WebMercator.y(camera.target.latitude);
        double x = cx + (point.x - widthPx / 2.0) / worldPx;
        double y = cy + (point.y - heightPx / 2.0) / worldPx;
        y = Math.max(0.0, Math.min(1.0, y));
        return WebMercator.toLatLng(x, y);
    }
}
