package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A stand-in for MPAndroidChart, which no registry here serves: axis labels taken from a list by the value's index. */
public class IndexAxisValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    public List<String> getValues() {
        return values;
    }

    /** The label at the value's index; "" for a fraction or an index outside the list. */
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= values.size() || index != (int) value ? "" : values.get(index);
    }
}
