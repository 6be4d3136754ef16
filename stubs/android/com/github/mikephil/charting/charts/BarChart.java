/*
 * Draws each entry only as a filled rectangle in its data set's colour; unlike MPAndroidChart, it
 * draws no axes, grid, labels, legend, value text or bar shadow, so those setters only store their
 * flags.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/** A stand-in for MPAndroidChart, which no registry here serves: bars as rectangles, 0.85 wide, from 0 up to their value, scaled to the left axis maximum (else to the largest value). */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean fitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart shows its no-data text.
        if (getData() == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        for (BarDataSet set : getData().getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (!Float.isNaN(axisLeft.getAxisMaximum())) maxY = axisLeft.getAxisMaximum();
        if (minX > maxX || maxY <= 0f) return;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop();
        float unit = width / (maxX - minX + 1f);
        for (BarDataSet set : getData().getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float left = getPaddingLeft() + (entry.getX() - minX + 0.075f) * unit;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, bottom - height * Math.min(entry.getY(), maxY) / maxY, left + 0.85f * unit, bottom, paint);
            }
        }
    }
}
