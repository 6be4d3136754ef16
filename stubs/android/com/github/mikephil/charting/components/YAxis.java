package com.github.mikephil.charting.components;

/** A stand-in for MPAndroidChart, which no registry here serves: a vertical axis. */
public class YAxis extends AxisBase {
    private float spaceBottom = 10f;

    /** @return the space below the lowest value, in percent of the range */
    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }
}
