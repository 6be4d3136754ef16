package com.github.mikephil.charting.components;

/** A stand-in for MPAndroidChart, which no registry here serves: the chart's description text. */
public class Description extends ComponentBase {
}
