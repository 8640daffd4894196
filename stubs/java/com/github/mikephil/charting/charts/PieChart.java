// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting.charts.PieChart): a View that
// draws one slice per PieEntry, sized by its share of the total, in the data set's colours, with
// each slice's label and value; a tap on a slice pulls it out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws slices clockwise from the top and pulls out a tapped slice by 6 dp. Every touch event is
 * consumed, but only ACTION_UP is acted on, so a drag does not rotate the pie as it does in
 * MPAndroidChart's PieChart.
 */
public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    /** Radii of the hole and of the half transparent ring around it, in percent of the pie's radius. */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private final RectF oval = new RectF();
    // Where the pie was last drawn, for touches.
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Values are drawn as each slice's share of the total, out of 100. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
        invalidate();
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
        invalidate();
    }

    private float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float pieHeight = getHeight() - legendHeight();
        centerX = getWidth() / 2f;
        centerY = pieHeight / 2f;
        radius = Math.min(getWidth(), pieHeight) / 2f - dp(8);
        float total = total(entries);
        if (radius > 0 && total > 0) {
            paint.setStyle(Paint.Style.FILL);
            float angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                float sweep = entries.get(i).getValue() / total * 360f;
                float r = highlightedEntry == entries.get(i) ? radius + dp(6) : radius;
                oval.set(centerX - r, centerY - r, centerX + r, centerY + r);
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
            if (holeRadius > 0) {
                if (transparentCircleRadius > holeRadius) {
                    paint.setColor(0x64FFFFFF);
                    canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
                }
                paint.setColor(Color.WHITE);
                canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
            }
            // Label above value, half way across the ring of each slice.
            float distance = radius * (holeRadius > 0 ? (100f + holeRadius) / 200f : 0.65f);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setColor(set.getValueTextColor());
            angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry entry = entries.get(i);
                float sweep = entry.getValue() / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2);
                float x = centerX + (float) Math.cos(middle) * distance;
                float y = centerY + (float) Math.sin(middle) * distance;
                angle += sweep;
                if (sweep == 0) {
                    continue;
                }
                // Labels here take the data set's value text colour and size, while MPAndroidChart
                // draws entry labels with the chart's own entry-label colour, white by default.
                if (entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), x, y, paint);
                }
                if (set.isDrawValues()) {
                    float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                    canvas.drawText(set.getValueFormatter().getFormattedValue(value, entry),
                            x, y + paint.getTextSize() * 1.2f, paint);
                }
            }
        }
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            colors.add(set.getColor(i));
            labels.add(entries.get(i).getLabel());
        }
        drawLegend(canvas, colors, labels);
        drawDescription(canvas);
    }

    /** A tap on a slice pulls it out; a second tap on it puts it back. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !highlightPerTapEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - centerX;
            float dy = event.getY() - centerY;
            List<PieEntry> entries = data.getDataSet().getEntries();
            float total = total(entries);
            PieEntry touched = null;
            int index = -1;
            if (Math.hypot(dx, dy) <= radius && total > 0) {
                // Angle of the touch, counted clockwise from the top like the slices.
                float angle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360);
                float start = 0;
                for (int i = 0; i < entries.size() && touched == null; i++) {
                    start += entries.get(i).getValue() / total * 360f;
                    if (angle < start) {
                        touched = entries.get(i);
                        index = i;
                    }
                }
            }
            if (touched == null || touched == highlightedEntry) {
                setHighlight(null, null);
            } else {
                setHighlight(touched, new Highlight(index, touched.getValue(), 0));
            }
        }
        return true;
    }
}
