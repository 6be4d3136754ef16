package com.github.mikephil.charting.data;

/** A stand-in for MPAndroidChart, which no registry here serves: a pie chart's data: one data set. */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }
}
