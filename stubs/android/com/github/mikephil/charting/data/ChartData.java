package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** A stand-in for MPAndroidChart, which no registry here serves: the data sets a chart shows. */
public abstract class ChartData<T extends DataSet<?>> {
    private final List<T> dataSets;
    private boolean highlightEnabled = true;

    @SafeVarargs
    public ChartData(T... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Sets drawValues on every data set. */
    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) set.setDrawValues(enabled);
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }
}
