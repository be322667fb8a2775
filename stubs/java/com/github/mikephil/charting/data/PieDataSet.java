/*
 * Stand-in for MPAndroidChart's PieDataSet (the library is not served by Maven Central): the
 * slices of a pie chart, with a label and the colours the slices take in turn. Only the members
 * the app calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = {Color.rgb(140, 234, 255)};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<PieEntry>();
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /** The colour of the slice at index, the colours repeating when there are fewer. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }
}
