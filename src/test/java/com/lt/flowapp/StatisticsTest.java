/*
 * Checks the statistics tab of IndexActivity against the server's own figures for user 1. The test
 * logs in, opens the tab by clicking rl_qd and waits until the line chart has data. It then posts
 * the same two requests the tab uses and compares yesterday's and last month's counts, the two
 * pies and the week's chart series with those answers. Both pies are turned into "label=count"
 * lists so the view and the JSON compare as plain strings.
 */
package com.lt.flowapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lt.flowapp.activity.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The statistics tab 清单 (job 8) and its issue-9 slip. */
public class StatisticsTest extends ServerTestBase {

    /** The pie's slices as "label=count". */
    private static List<String> slices(PieChart pie) {
        // Each value is cut to an int, so an entry of 3.0 labelled A gives "A=3".
        List<String> all = new ArrayList<>();
        for (PieEntry e : pie.getData().getDataSet().getEntries()) {
            all.add(e.getLabel() + "=" + (int) e.getValue());
        }
        return all;
    }

    /**
     * The counts are read as strings, so they match the pie's int-cut values only while the server
     * sends whole numbers such as "3", not "3.0".
     */
    private static List<String> slices(JsonArray byType) {
        List<String> all = new ArrayList<>();
        for (JsonElement e : byType) {
            all.add(e.getAsJsonObject().get("names").getAsString() + "=" + e.getAsJsonObject().get("counts").getAsString());
        }
        return all;
    }

    /** Also issue 9 (QingDanFragment:243): last month's pie is labelled from its own list; the seed gives the two periods different types. */
    @Test
    public void statisticsTabShowsYesterdayLastMonthTheirPiesAndTheWeek() throws Exception {
        login(1, 2);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.rl_qd).performClick();
        // No view is read until the chart both exists and holds data, since the tab fills it after
        // the click.
        waitFor(() -> index.findViewById(R.id.chart) != null && ((LineChart) index.findViewById(R.id.chart)).getData() != null);
        JsonObject figures = post("omPublisherAppappTB", "userId=1").getAsJsonObject("data");
        JsonArray week = post("omPublisherAppappTB_toDay", "userId=1").getAsJsonArray("data");

        String yesterday = figures.get("lastday_select").getAsString();
        assertEquals(yesterday, ((TextView) index.findViewById(R.id.tv_rbglnum)).getText().toString());
        assertEquals(figures.get("lastmonth_select").getAsString(), ((TextView) index.findViewById(R.id.tv_ybglnum)).getText().toString());
        List<String> yesterdaySlices = slices(figures.getAsJsonArray("lastday_bt")), lastMonthSlices = slices(figures.getAsJsonArray("lastMonth_bt"));
        // Removing "=\d+" leaves only the labels, for example "[A=2, B=1]" becomes "[A, B]". The
        // two periods must differ in their types, or a last-month pie labelled from yesterday's
        // list would still pass the checks below.
        assertNotEquals(yesterdaySlices.toString().replaceAll("=\\d+", ""), lastMonthSlices.toString().replaceAll("=\\d+", ""));
        assertEquals(yesterdaySlices, slices((PieChart) index.findViewById(R.id.piechart1)));
        assertEquals(lastMonthSlices, slices((PieChart) index.findViewById(R.id.piechart2)));

        LineChart chart = index.findViewById(R.id.chart);
        IAxisValueFormatter days = chart.getXAxis().getValueFormatter();
        List<ILineDataSet> lines = chart.getData().getDataSets();
        assertEquals(2, lines.size());
        // The first two series of the week answer are compared with the chart's two data sets in
        // the same order, each having seven daily points.
        for (int s = 0; s < 2; s++) {
            JsonObject series = week.get(s).getAsJsonObject();
            JsonArray points = series.getAsJsonArray("dataList");
            assertEquals(series.get("name").getAsString(), lines.get(s).getLabel());
            assertEquals(7, lines.get(s).getEntries().size());
            // Index 6 is today; indices 0 to 5 must equal the server's points in both label and
            // value.
            for (int d = 0; d < 6; d++) {   // not today's: the app's own ads add to it
                JsonObject point = points.get(d).getAsJsonObject();
                // The x-axis formatter turns index d into that day's time label as sent by the
                // server.
                assertEquals(point.get("time").getAsString(), days.getFormattedValue(d, chart.getXAxis()));
                assertEquals(point.get("count").getAsFloat(), lines.get(s).getEntries().get(d).getY(), 0);
            }
        }
        assertEquals("曝光", lines.get(0).getLabel());
        // Index 5 is yesterday because index 6 is today, so the 曝光 series' fifth entry must equal
        // lastday_select.
        assertEquals(Float.parseFloat(yesterday), lines.get(0).getEntries().get(5).getY(), 0);
    }
}
