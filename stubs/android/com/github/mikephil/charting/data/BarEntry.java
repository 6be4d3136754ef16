package com.github.mikephil.charting.data;

/** A stand-in for MPAndroidChart, which no registry here serves: one bar: its x position and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
