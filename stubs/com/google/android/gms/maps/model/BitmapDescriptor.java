// Stand-in for Google Maps' BitmapDescriptor: keeps the bitmap a marker is drawn with.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The marker image, for a test to read. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
