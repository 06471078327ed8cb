// Part of the Google Maps stand-in: the Web Mercator projection the map uses, in world units where
// the whole world is 1 x 1 (x grows eastwards, y southwards). At zoom z the world is
// 256 dp * 2^z wide on screen.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

final class WebMercator {
    static final double TILE_SIZE_DP = 256.0;

    private WebMercator() {
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng toLatLng(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    /** On-screen width of the whole world in pixels. */
    static double worldSizePx(float zoom, float density) {
        return TILE_SIZE_DP * density * Math.pow(2.0, zoom);
    }

    /** Shortest signed x distance from one point to another, across the 180th meridian if nearer. */
    static double wrappedDx(double fromX, double toX) {
        double dx = toX - fromX;
        if (dx > 0.5) dx -= 1.0;
        if (dx < -0.5) dx += 1.0;
        return dx;
    }
}
