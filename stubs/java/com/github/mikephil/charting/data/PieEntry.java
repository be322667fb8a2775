/*
 * Stand-in for MPAndroidChart's PieEntry (the library is not served by Maven Central): one slice
 * value with the data the app attaches to it. Only the members the app calls.
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final Object data;

    public PieEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public Object getData() {
        return data;
    }
}
