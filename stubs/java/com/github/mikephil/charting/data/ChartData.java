// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data.ChartData): the data
// sets one chart shows.
package com.github.mikephil.charting.data;

import java.util.List;

public class ChartData<T> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }
}
