package com.github.mikephil.charting.components;

/** A stand-in for MPAndroidChart, which no registry here serves: a part of a chart that can be switched off. */
public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
