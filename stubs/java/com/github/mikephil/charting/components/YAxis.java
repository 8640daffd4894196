// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components.YAxis): a vertical
// axis of a LineChart with its number of labels and its lowest value.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;

    /**
     * About count labels; when force is false the step between them is rounded to 1, 2 or 5 times a
     * power of ten.
     */
    public void setLabelCount(int count, boolean force) {
        // No upper limit here; MPAndroidChart also caps the count at 25.
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** The minimum set, or null to start at the lowest value of the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }
}
