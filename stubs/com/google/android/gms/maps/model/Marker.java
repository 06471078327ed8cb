// Stand-in for Google Maps' Marker: a marker placed on a GoogleMap. remove() takes it off the map
// that holds it.
package com.google.android.gms.maps.model;

public final class Marker {
    /** Called back by remove(); the map that added the marker drops it from its list. */
    public interface RemoveListener {
        void onRemove(Marker marker);
    }

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final RemoveListener owner;
    private boolean removed;

    public Marker(MarkerOptions options, RemoveListener owner) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.owner = owner;
    }

    public void remove() {
        if (removed) return;
        removed = true;
        if (owner != null) owner.onRemove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    /** The image given through MarkerOptions.icon, or null for the default marker. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
