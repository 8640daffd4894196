// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components): the settings
// both kinds of axis share.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class AxisBase {
    private float textSize = 10f;
    private boolean drawGridLines = true;
    private int gridColor = Color.LTGRAY;
    private boolean drawAxisLine = true;

    /** In dp. */
    public void setTextSize(float size) {
        // The size is stored in dp as given, so getTextSize returns dp. MPAndroidChart clamps it
        // to 6–24 dp and keeps it in pixels.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
