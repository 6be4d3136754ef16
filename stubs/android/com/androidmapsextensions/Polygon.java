package com.androidmapsextensions;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: a polygon on the map. */
public class Polygon {
    private final GoogleMap map;
    private final List<LatLng> points;
    private final int fillColor;
    private final int strokeColor;

    Polygon(GoogleMap map, PolygonOptions options) {
        this.map = map;
        this.points = new ArrayList<>(options.points);
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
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
