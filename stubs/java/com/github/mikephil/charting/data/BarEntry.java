// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting.data.BarEntry): the callers
// only use it as an (x, y) point of a line, so it is a plain Entry.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
