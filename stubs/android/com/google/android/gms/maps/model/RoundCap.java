package com.google.android.gms.maps.model;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: a half-circle polyline end. */
public final class RoundCap extends Cap {
}
