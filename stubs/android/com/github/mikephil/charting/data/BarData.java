package com.github.mikephil.charting.data;

/** A stand-in for MPAndroidChart, which no registry here serves: a bar chart's data. */
public class BarData extends ChartData<BarDataSet> {
    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
