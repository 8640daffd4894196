// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components.XAxis): the
// horizontal axis of a LineChart, labelled at steps of its granularity through its formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XAxis extends AxisBase {
    /** Where the axis is drawn; the stand-in draws it at the bottom, the one place the callers choose. */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Bottom by default here; MPAndroidChart's XAxis defaults to TOP.
     */
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float granularity = 1f;
    private IAxisValueFormatter valueFormatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or null for plain numbers. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
