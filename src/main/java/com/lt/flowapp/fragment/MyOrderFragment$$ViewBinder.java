/*
 * Binds the four view fields of MyOrderFragment from its inflated layout by id, and clears them
 * again on unbind. MyOrderFragment reaches bind through ButterKnife.bind in onCreateView, so bind
 * runs only after the layout exists.
 */
package com.lt.flowapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class MyOrderFragment$$ViewBinder<T extends MyOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws with the quoted field name if the id is missing from the layout,
        // so a renamed id fails at bind time; castView then casts to the field's declared type.
        target.recyclerView = finder.castView(
                finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"),
                R.id.recyclerView, "field 'recyclerView'");
        target.rl_time = finder.castView(
                finder.findRequiredView(source, R.id.rl_time, "field 'rl_time'"),
                R.id.rl_time, "field 'rl_time'");
        target.tv_time = finder.castView(
                finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"),
                R.id.tv_time, "field 'tv_time'");
        target.rl_nodata = finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'"), R.id.rl_nodata, "field 'rl_nodata'");

    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so any later use of these views in the fragment throws
        // NullPointerException.
        target.recyclerView = null;
        target.rl_time =  null;
        target.tv_time =  null;
        target.rl_nodata =  null;
    }
}
