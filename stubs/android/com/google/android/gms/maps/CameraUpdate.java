package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: a camera move, kept as what it was made from. */
public final class CameraUpdate {
    /** The new target, or null to keep the current one. */
    public final LatLng target;
    /** The new zoom, or NaN to keep the current one. */
    public final float zoom;
    /** The area to fit into the view less padding (px) on each side, or null. */
    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
