package com.androidmapsextensions;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: a marker on the map. */
public class Marker {
    private final GoogleMap map;
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;
    private final float zIndex;

    Marker(GoogleMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
        this.title = options.title;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void remove() {
        map.remove(this);
    }

    /** Shows this marker's info window and hides any other one. */
    public void showInfoWindow() {
        map.infoWindowMarker = this;
    }

    public boolean isInfoWindowShown() {
        return map.infoWindowMarker == this;
    }
}
