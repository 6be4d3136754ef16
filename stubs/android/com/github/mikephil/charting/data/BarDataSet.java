package com.github.mikephil.charting.data;

import java.util.List;

/** A stand-in for MPAndroidChart, which no registry here serves: the bars of a bar chart. */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
