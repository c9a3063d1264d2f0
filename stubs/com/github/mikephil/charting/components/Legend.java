/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside the
 * registries reached here): the chart legend, only switched on or off here.
 */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
