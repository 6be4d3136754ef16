/*
 * Unset, the axis bounds read NaN and the formatter null here; MPAndroidChart computes the range
 * from the data and builds a default formatter.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

/** A stand-in for MPAndroidChart, which no registry here serves: an axis; a maximum or minimum left NaN follows the data. */
public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;
    private int labelCount = 6;
    private IndexAxisValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public IndexAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
