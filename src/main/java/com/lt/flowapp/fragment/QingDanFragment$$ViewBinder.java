/*
 * Generated ButterKnife binder that finds the two pie charts, the line chart and the two count
 * text views of QingDanFragment in the inflated layout, assigns them to its fields, and clears
 * them again on unbind.
 */
package com.lt.flowapp.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lt.flowapp.R;

public class QingDanFragment$$ViewBinder <T extends com.lt.flowapp.fragment.QingDanFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup uses findRequiredView, so an id absent from the layout makes binding fail
     * instead of leaving a null field; castView then converts the view to the field's declared
     * type, and the quoted field name is used in the failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.piechart1, "field 'piechart1'");
        target.piechart1 = finder.castView(view, R.id.piechart1, "field 'piechart1'");
        view = finder.findRequiredView(source, R.id.piechart2, "field 'piechart2'");
        target.piechart2 = finder.castView(view, R.id.piechart2, "field 'piechart2'");
        view = finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.chart, "field 'chart'");
        view = finder.findRequiredView(source, R.id.tv_rbglnum, "field 'tv_rbglnum'");
        target.tv_rbglnum = finder.castView(view, R.id.tv_rbglnum, "field 'tv_rbglnum'");
        view = finder.findRequiredView(source, R.id.tv_ybglnum, "field 'tv_ybglnum'");
        target.tv_ybglnum = finder.castView(view, R.id.tv_ybglnum, "field 'tv_ybglnum'");
    }


    /**
     * Sets every bound field back to null so the fragment holds no references to views of a
     * destroyed layout.
     */
    @Override
    public void unbind(T target) {
        target.piechart1 = null;
        target.piechart2 = null;
        target.chart = null;
        target.tv_rbglnum = null;
        target.tv_ybglnum = null;
    }
}
