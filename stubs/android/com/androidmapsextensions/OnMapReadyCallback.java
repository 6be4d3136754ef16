package com.androidmapsextensions;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: called with the map once its view is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
