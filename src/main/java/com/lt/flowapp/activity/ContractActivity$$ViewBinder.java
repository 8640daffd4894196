/*
 * Wires the five view fields of ContractActivity to views in the given source and clears them
 * again. bind finds each id through the Finder, casts the view to the field's type and stores it;
 * unbind nulls the same five fields so the activity stops holding its views.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class ContractActivity$$ViewBinder<T extends com.lt.flowapp.activity.ContractActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds a required view by id and then casts it into the matching field; the quoted
    // text names that field in the Finder's error when the view is missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
    target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
    view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
    target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
    view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
    target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.tv_name = null;
    target.ig_back = null;
    target.splash_container = null;
    target.rl_nodata = null;
  }
}
