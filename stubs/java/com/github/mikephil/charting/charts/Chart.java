// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts.Chart): the View both
// charts share. It holds the data, the description, the legend and the touched entry, and draws the
// description and legend with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected T data;
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    /** The touched entry and where it is, or null. */
    protected Entry highlightedEntry;
    protected Highlight highlight;
    private Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlightedEntry = null;
        highlight = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** The stand-in draws at once; the duration is not used. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** The stand-in draws at once; the duration is not used. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** Whether a tap highlights the entry under the finger. */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    protected void setHighlight(Entry entry, Highlight highlight) {
        highlightedEntry = entry;
        this.highlight = highlight;
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The height the legend takes at the bottom, 0 when it is off. */
    protected float legendHeight() {
        // This is a fixed 20dp strip. MPAndroidChart measures the legend from its text size and
        // rows instead.
        return legend.isEnabled() ? dp(20) : 0;
    }

    /** One coloured square and label per item, in a row along the bottom left edge. */
    protected void drawLegend(Canvas canvas, List<Integer> colors, List<String> labels) {
        if (!legend.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8);
        float x = dp(4);
        float y = getHeight() - dp(10);
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(x, y - box / 2, x + box, y + box / 2, paint);
            x += box + dp(4);
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label, x, y + paint.getTextSize() / 3, paint);
            x += paint.measureText(label) + dp(10);
        }
    }

    protected void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || TextUtils.isEmpty(description.getText())) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        // Size, colour and place are fixed here. MPAndroidChart takes them from the Description
        // instead.
        paint.setTextSize(dp(8));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - dp(4), getHeight() - dp(4), paint);
    }
}
