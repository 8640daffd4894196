/*
 * Binds DataStatisticsFragment's two view fields. bind finds each required view by id in source,
 * fails with the quoted field description if it is absent, and casts it into the target field.
 * unbind sets both fields back to null.
 */
package com.lt.flowapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class DataStatisticsFragment$$ViewBinder<T extends DataStatisticsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.rl_nodata = null;
  }
}
