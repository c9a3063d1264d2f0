/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only outside the
 * registries reached here): the data of a pie chart, one data set.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
