/*
 * Fills the view fields of a HomeFragment from its layout through ButterKnife, and later clears
 * them. bind looks up each id in the source through the Finder and casts the found view to the
 * type of the matching field. unbind sets the same nine fields back to null, so bind must run
 * before the fields are used.
 */
package com.lt.flowapp.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class HomeFragment$$ViewBinder<T extends com.lt.flowapp.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field text passed with each id goes into the error ButterKnife raises when that
   * view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One holder is reused for every lookup, since each view is stored in its field at once.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_mtk, "field 'rl_mtk'");
    target.rl_mtk = finder.castView(view, R.id.rl_mtk, "field 'rl_mtk'");
    view = finder.findRequiredView(source, R.id.rl_ggw, "field 'rl_ggw'");
    target.rl_ggw = finder.castView(view, R.id.rl_ggw, "field 'rl_ggw'");
    view = finder.findRequiredView(source, R.id.rl_bxyg, "field 'rl_bxyg'");
    target.rl_bxyg = finder.castView(view, R.id.rl_bxyg, "field 'rl_bxyg'");
    view = finder.findRequiredView(source, R.id.rl_jfsc, "field 'rl_jfsc'");
    target.rl_jfsc = finder.castView(view, R.id.rl_jfsc, "field 'rl_jfsc'");
    view = finder.findRequiredView(source, R.id.iv_message, "field 'iv_message'");
    target.iv_message = finder.castView(view, R.id.iv_message, "field 'iv_message'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
    target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
  }

  /**
   * Mirrors bind field by field, so a field added there needs its null here as well.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.refreshLayout = null;
    target.rl_mtk = null;
    target.rl_ggw = null;
    target.rl_bxyg = null;
    target.rl_jfsc = null;
    target.iv_message = null;
    target.banner = null;
    target.splash_container = null;
  }
}
