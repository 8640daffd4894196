// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting.data.PieDataSet): the
// slices of one pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }
}
