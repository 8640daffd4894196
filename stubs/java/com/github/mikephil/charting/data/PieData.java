// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting.data.PieData): the one data set
// of a pie; its value settings apply to that set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }

    public void setDrawValues(boolean enabled) {
        getDataSet().setDrawValues(enabled);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        getDataSet().setValueFormatter(formatter);
    }

    public void setValueTextSize(float size) {
        getDataSet().setValueTextSize(size);
    }
}
