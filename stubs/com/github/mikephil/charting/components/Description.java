/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside the
 * registries reached here): the chart description, a text drawn in a corner of the chart.
 */
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";
    private boolean enabled = true;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
