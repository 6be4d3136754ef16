package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services: makes marker images. */
public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(image, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
