package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: a marker image, a bitmap or a drawable resource. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The image given to BitmapDescriptorFactory.fromBitmap, or null. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The drawable given to BitmapDescriptorFactory.fromResource, or 0. */
    public int getResourceId() {
        return resourceId;
    }
}
