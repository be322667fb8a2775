/*
 * Stand-in for MPAndroidChart's Legend (the library is not served by Maven Central): the chart's
 * legend, which the app only switches off. Only the members the app calls.
 */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
