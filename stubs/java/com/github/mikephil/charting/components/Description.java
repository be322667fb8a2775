/*
 * Stand-in for MPAndroidChart's Description (the library is not served by Maven Central): the
 * chart's description label, which the app only switches off. Only the members the app calls.
 */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
