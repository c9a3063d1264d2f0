/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside the
 * registries reached here): the slices of a pie chart with their colours and spacing.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> values;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace = 0f;
    private float selectionShift = 18f;
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    /** The sum of the slice values; each slice takes its value's share of it. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : values) {
            sum += Math.abs(entry.getY());
        }
        return sum;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    /** The colour of slice [index]; the colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }
}
