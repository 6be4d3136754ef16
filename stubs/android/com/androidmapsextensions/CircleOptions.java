package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: what a circle is made from. */
public class CircleOptions {
    LatLng center;
    double radius;
    int fillColor;
    int strokeColor = 0xff000000;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    /** @param radius in metres */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }
}
