package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** A stand-in for MPAndroidChart, which no registry here serves: colour helpers. */
public class ColorTemplate {
    private ColorTemplate() {
    }

    /** "#RRGGBB" or "RRGGBB" to an opaque colour. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }
}
