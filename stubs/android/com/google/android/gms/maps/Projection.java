package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services:
 * Web Mercator between the camera (target in the view's centre, 256 dp world at zoom 0, doubling per zoom level) and the view's pixels.
 */
public final class Projection {
    public static final float MIN_ZOOM = 2f;
    public static final float MAX_ZOOM = 21f;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double worldSize;

    public Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.worldSize = 256.0 * density * Math.pow(2.0, camera.zoom);
    }

    public Point toScreenLocation(LatLng location) {
        double dx = x(location.longitude) - x(camera.target.longitude);
        dx -= Math.floor(dx + 0.5); // the nearest copy of the world
        double dy = y(location.latitude) - y(camera.target.latitude);
        return new Point((int) Math.round(width / 2.0 + dx * worldSize), (int) Math.round(height / 2.0 + dy * worldSize));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = x(camera.target.longitude) + (point.x - width / 2.0) / worldSize;
        double y = y(camera.target.latitude) + (point.y - height / 2.0) / worldSize;
        return new LatLng(latitude(Math.max(0.0, Math.min(1.0, y))), x * 360.0 - 180.0);
    }

    /** The view's corners; when the whole world's width fits in the view, longitudes span -180..180. */
    public VisibleRegion getVisibleRegion() {
        LatLng southwest = fromScreenLocation(new Point(0, height));
        LatLng northeast = fromScreenLocation(new Point(width, 0));
        if (width >= worldSize) {
            southwest = new LatLng(southwest.latitude, -180.0);
            northeast = new LatLng(northeast.latitude, Math.nextDown(180.0));
        }
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    /** The camera that shows bounds as large as fits in the view less padding px on each side. */
    public CameraPosition fit(LatLngBounds bounds, int padding, float density) {
        double dx = x(bounds.northeast.longitude) - x(bounds.southwest.longitude);
        if (dx < 0) dx += 1.0;
        double south = y(bounds.southwest.latitude);
        double north = y(bounds.northeast.latitude);
        double zoom0 = 256.0 * density;
        double zoom = Math.min(
                log2(Math.max(1, width - 2 * padding) / (dx * zoom0)),
                log2(Math.max(1, height - 2 * padding) / ((south - north) * zoom0)));
        LatLng target = new LatLng(latitude((south + north) / 2.0), (x(bounds.southwest.longitude) + dx / 2.0) * 360.0 - 180.0);
        return new CameraPosition(target, clampZoom((float) zoom));
    }

    public static float clampZoom(float zoom) {
        return Float.isNaN(zoom) ? MAX_ZOOM : Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }

    private static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitude(double y) {
        return 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
    }
}
