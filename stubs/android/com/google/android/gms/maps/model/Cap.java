package com.google.android.gms.maps.model;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: the end of a polyline. */
public class Cap {
}
