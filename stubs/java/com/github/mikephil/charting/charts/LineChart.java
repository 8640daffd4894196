// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart): a View
// that draws each data set as a line through its entries with a circle on each, an x axis along the
// bottom labelled through its formatter, and y axes left and right; touching it highlights the
// nearest entry and draws the MarkerView there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final DecimalFormat numberFormat = new DecimalFormat("#,##0.##");
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private MarkerView marker;
    // The plotting area and the value ranges of the last drawing, for touches.
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
        invalidate();
    }

    /** Whether the highlight follows a finger moved over the chart. */
    public void setDragEnabled(boolean enabled) {
        // In MPAndroidChart this flag pans the chart instead, and a separate highlight-per-drag
        // setting moves the highlight.
        dragEnabled = enabled;
    }

    /** The stand-in does not zoom; the value is only kept. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** The view drawn over the touched entry. */
    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    private float toPixelX(float x) {
        return xMax == xMin ? content.centerX() : content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float toPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private String yLabel(float value) {
        return numberFormat.format(value);
    }

    private String xLabel(float value) {
        return xAxis.getValueFormatter() == null
                ? numberFormat.format(value) : xAxis.getValueFormatter().getFormattedValue(value, xAxis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing without data, unlike MPAndroidChart, which writes its no-data text.
        if (data == null) {
            return;
        }
        List<ILineDataSet> sets = data.getDataSets();
        boolean any = false;
        float dataMin = 0;
        float dataMax = 0;
        for (ILineDataSet set : sets) {
            for (Entry e : set.getEntries()) {
                if (!any) {
                    xMin = xMax = e.getX();
                    dataMin = dataMax = e.getY();
                    any = true;
                }
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                dataMin = Math.min(dataMin, e.getY());
                dataMax = Math.max(dataMax, e.getY());
            }
        }
        if (!any) {
            return;
        }

        // The y scale, shared by both axes: labelCount labels from the minimum up, at a step that
        // is rounded to 1, 2 or 5 times a power of ten unless the count is forced.
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : dataMin;
        // The right axis's own minimum, label count and force setting are never read, so both
        // sides show the left axis's scale; MPAndroidChart scales each axis on its own.
        float range = dataMax > yMin ? dataMax - yMin : 1f;
        int count = axisLeft.getLabelCount();
        double step = range / (count - 1);
        if (!axisLeft.isForceLabelsEnabled()) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double n = step / magnitude;
            step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
            count = (int) Math.ceil(range / step - 1e-6) + 1;
        }
        count = Math.max(count, 2);
        // The top here is the last label step at or above the data, whereas MPAndroidChart pads
        // the data range by the axis's space settings.
        yMax = (float) (yMin + step * (count - 1));

        // The plotting area leaves room for the y labels (and half an x label) at the sides and the
        // x labels and legend at the bottom.
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float leftWidth = paint.measureText(yLabel(yMax)) + dp(6);
        float textHeightLeft = paint.getTextSize();
        paint.setTextSize(dp(axisRight.getTextSize()));
        float rightWidth = paint.measureText(yLabel(yMax)) + dp(6);
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xTextHeight = paint.getTextSize();
        float widest = Math.max(paint.measureText(xLabel(xMin)), paint.measureText(xLabel(xMax))) + dp(6);
        content.set(Math.max(leftWidth, widest / 2), textHeightLeft, getWidth() - Math.max(rightWidth, widest / 2),
                getHeight() - xTextHeight - dp(6) - legendHeight());
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }

        // y grid lines and labels
        paint.setStrokeWidth(dp(0.7f));
        for (int i = 0; i < count; i++) {
            float value = (float) (yMin + step * i);
            float y = toPixelY(value);
            if (axisLeft.isDrawGridLinesEnabled() || axisRight.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.isDrawGridLinesEnabled() ? axisLeft.getGridColor() : axisRight.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(yLabel(value), content.left - dp(3), y + paint.getTextSize() / 3, paint);
            paint.setTextSize(dp(axisRight.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(yLabel(value), content.right + dp(3), y + paint.getTextSize() / 3, paint);
        }

        // x labels at steps of the granularity, widened until the labels fit side by side
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float granularity = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float xStep = granularity;
        if (xMax > xMin) {
            float fitting = Math.max(1, content.width() / widest - 1);
            xStep = (float) Math.ceil((xMax - xMin) / fitting / granularity) * granularity;
        }
        for (float x = (float) Math.ceil(xMin / xStep) * xStep; x <= xMax; x += xStep) {
            float px = toPixelX(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            paint.setColor(Color.DKGRAY);
            // x labels always go below the plot; MPAndroidChart places the x axis at the top by
            // default.
            canvas.drawText(xLabel(x), px, content.bottom + dp(3) + xTextHeight, paint);
            if (xMax == xMin) {
                break;
            }
        }

        // axis lines
        paint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }
        if (axisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }

        // the lines, their circles and values
        Path path = new Path();
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (ILineDataSet set : sets) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
            List<Entry> entries = set.getEntries();
            path.reset();
            for (int i = 0; i < entries.size(); i++) {
                float px = toPixelX(entries.get(i).getX());
                float py = toPixelY(entries.get(i).getY());
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                paint.setColor(set.getCircleColor());
                // Circles are solid discs here; MPAndroidChart by default cuts a hole of the hole
                // colour in each.
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), paint);
                if (set.isDrawValues()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e),
                            px, py - dp(set.getCircleRadius()) - dp(3), paint);
                }
            }
        }

        // the highlighted entry: cross lines in its set's highlight colour, then the marker
        if (highlightedEntry != null) {
            ILineDataSet set = sets.get(highlight.getDataSetIndex());
            float px = toPixelX(highlightedEntry.getX());
            float py = toPixelY(highlightedEntry.getY());
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getHighLightColor());
            canvas.drawLine(px, content.top, px, content.bottom, paint);
            canvas.drawLine(content.left, py, content.right, py, paint);
            if (marker != null) {
                marker.refreshContent(highlightedEntry, highlight);
                marker.draw(canvas, px, py);
            }
        }
        drawLegend(canvas, colors, labels);
        drawDescription(canvas);
    }

    /**
     * A touch highlights the entry nearest to the finger (a second tap on it clears it); with drag
     * enabled the highlight follows the finger.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !highlightPerTapEnabled || data == null || content.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && dragEnabled)) {
            Entry nearest = null;
            int nearestSet = -1;
            double best = Double.MAX_VALUE;
            List<ILineDataSet> sets = data.getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                for (Entry e : sets.get(i).getEntries()) {
                    // The nearest entry is chosen by pixel distance over all entries with no
                    // limit; MPAndroidChart first matches the touched x value and ignores touches
                    // beyond its maximum highlight distance.
                    double d = Math.hypot(toPixelX(e.getX()) - event.getX(), toPixelY(e.getY()) - event.getY());
                    if (d < best) {
                        best = d;
                        nearest = e;
                        nearestSet = i;
                    }
                }
            }
            if (action == MotionEvent.ACTION_DOWN && nearest == highlightedEntry) {
                setHighlight(null, null);
            } else if (nearest != null && nearest != highlightedEntry) {
                setHighlight(nearest, new Highlight(nearest.getX(), nearest.getY(), nearestSet));
            }
            if (dragEnabled && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }
}
