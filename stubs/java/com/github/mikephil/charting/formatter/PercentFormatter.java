// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting.formatter): shows a
// value as a percentage with one decimal. A PieChart with setUsePercentValues(true) hands it each
// slice's share of the total, out of 100.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter {
    private final DecimalFormat format = new DecimalFormat("0.0");

    @Override
    public String getFormattedValue(float value, Entry entry) {
        return format.format(value) + " %";
    }
}
