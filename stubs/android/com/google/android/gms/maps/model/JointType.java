package com.google.android.gms.maps.model;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: how polyline segments join. */
public final class JointType {
    public static final int DEFAULT = 0;
    public static final int BEVEL = 1;
    public static final int ROUND = 2;

    private JointType() {
    }
}
