package com.github.mikephil.charting.data;

import java.util.List;

/** A stand-in for MPAndroidChart, which no registry here serves: the slices of a pie chart. */
public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
