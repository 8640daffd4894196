// Stand-in for MPAndroidChart's MarkerView (com.github.mikephil.charting.components.MarkerView): a
// view inflated from a layout that a chart draws over the entry the user touches. Subclasses show
// the entry in refreshContent.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {
    private Chart<?> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** The chart whose bounds the marker is kept inside. */
    public void setChartView(Chart<?> chart) {
        this.chart = chart;
    }

    public Chart<?> getChartView() {
        return chart;
    }

    /** Called with the touched entry just before the marker is drawn; subclasses fill their views. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /**
     * Lays the marker out and draws it centred above the point (posX, posY), or below it when there
     * is no room above, kept inside the chart given to setChartView.
     */
    public void draw(Canvas canvas, float posX, float posY) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        layout(0, 0, width, height);
        // Centred above the point here; MPAndroidChart puts the marker's top left corner at the
        // point plus getOffset(), which is zero by default.
        float x = posX - width / 2f;
        float y = posY - height;
        if (chart != null) {
            x = Math.max(0, Math.min(x, chart.getWidth() - width));
            if (y < 0) {
                y = posY;
            }
        }
        canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restore();
    }
}
