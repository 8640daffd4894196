// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components): whether a chart
// draws the row of colours and labels along its bottom edge.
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
