package com.androidmapsextensions;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A stand-in for the map renderer (Google Maps / Android Maps Extensions), which can't run without Google Play services.
 * Draws no tiles: a plain background and the number of markers. getExtendedMap() hands tests the map it holds.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.DKGRAY);
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onLowMemory() {
    }

    /** The callback gets the map from the main looper, unless the view is destroyed first. */
    public void getExtendedMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) callback.onMapReady(map);
            }
        });
    }

    public GoogleMap getExtendedMap() {
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(0xe5, 0xe3, 0xdf));
        canvas.drawText(map.getMarkers().size() + " markers", paint.getTextSize(), 2 * paint.getTextSize(), paint);
    }
}
