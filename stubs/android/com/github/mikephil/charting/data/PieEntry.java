package com.github.mikephil.charting.data;

/** A stand-in for MPAndroidChart, which no registry here serves: one slice's value. */
public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
