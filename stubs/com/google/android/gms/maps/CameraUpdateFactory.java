// Stand-in for Google Maps' CameraUpdateFactory: builds the camera changes the app asks for and
// computes the resulting target and zoom (for bounds: the largest zoom at which they fit).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    /** The zoom the real map never exceeds. */
    static final float MAX_ZOOM = 21f;

    private CameraUpdateFactory() {
    }

    /**
     * These factory methods work at any time here, whereas Google Maps' CameraUpdateFactory throws
     * until the maps library has been initialized.
     */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        };
    }

    /** Fits the bounds into the map's own size; like the real one, it fails before the map has a size. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                if (w <= 0 || h <= 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): "
                            + "Map size can't be 0. Most likely, layout has not yet occured for the map view.");
                }
                return fit(bounds, w, h, padding, density, current);
            }
        };
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width,
            final int height, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int w, int h, float density) {
                return fit(bounds, width, height, padding, density, current);
            }
        };
    }

    private static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding,
            float density, CameraPosition current) {
        double west = WebMercator.x(bounds.southwest.longitude);
        double east = WebMercator.x(bounds.northeast.longitude);
        if (east < west) east += 1.0; // the bounds cross the 180th meridian
        double north = WebMercator.y(bounds.northeast.latitude);
        double south = WebMercator.y(bounds.southwest.latitude);

        double spanX = east - west;
        double spanY = south - north;
        double usableW = Math.max(1, width - 2 * padding);
        double usableH = Math.max(1, height - 2 * padding);
        double tile = WebMercator.TILE_SIZE_DP * density;

        double zoom = MAX_ZOOM;
        if (spanX > 0) zoom = Math.min(zoom, log2(usableW / (tile * spanX)));
        if (spanY > 0) zoom = Math.min(zoom, log2(usableH / (tile * spanY)));

        LatLng center = WebMercator.toLatLng((west + east) / 2.0, (north + south) / 2.0);
        return new CameraPosition(center, (float) zoom, current.tilt, current.bearing);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2.0);
    }
}
