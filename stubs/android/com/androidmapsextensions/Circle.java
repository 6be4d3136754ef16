package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: a circle on the map. */
public class Circle {
    private final GoogleMap map;
    private final LatLng center;
    private double radius;
    private final int fillColor;
    private final int strokeColor;

    Circle(GoogleMap map, CircleOptions options) {
        this.map = map;
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
    }

    public LatLng getCenter() {
        return center;
    }

    /** @return the radius in metres */
    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void remove() {
        map.remove(this);
    }
}
