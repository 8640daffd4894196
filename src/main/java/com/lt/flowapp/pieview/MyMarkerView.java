/*
 * A chart marker that shows the touched entry's y value as a whole number in the tvContent view of
 * the given layout.
 */
package com.lt.flowapp.pieview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.lt.flowapp.R;

/**
 * 折线图上点中的点：在 custom_marker_view 里显示它的数值
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast truncates, so 12.9 shows as 12; the super call comes after setText so the
        // marker is measured with the new text.
        tvContent.setText("" + (int) e.getY());
        super.refreshContent(e, highlight);
    }
}
