package com.google.android.gms.maps.model;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: where the camera looks and how close. */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
