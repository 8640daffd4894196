/*
 * Binds six views from MessageAct's layout onto its package-private fields and later clears them.
 * bind must run after the layout is set: it looks each view up by id with ButterKnife's required
 * lookup, which fails when the id is missing, and casts the result to the field's declared type.
 * unbind sets the same six fields to null.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessageAct$$ViewBinder<T extends MessageAct>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // The quoted description only labels the field in the error raised when that id is absent or
    // has the wrong view type.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.ig_back = finder.castView(finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'"), R.id.ig_back, "field 'ig_back'");
    target.rl_nodata = finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'"), R.id.rl_nodata, "field 'rl_nodata'");
    target.splash_container = finder.castView(finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'"), R.id.splash_container, "field 'splash_container'");
  }
  
  @Override
  public void unbind(T target)
  {
    // Clearing the fields after unbinding keeps the activity from holding views whose layout is
    // gone.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tv_name = null;
    target.ig_back = null;
    target.rl_nodata = null;
    target.splash_container = null;
  }
}
