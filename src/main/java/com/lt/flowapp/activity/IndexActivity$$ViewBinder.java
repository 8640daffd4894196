/*
 * Wires IndexActivity's bottom-bar views to its fields and sends clicks on four tab containers to
 * its onClick. bind looks up each view in source by id, casts it to the field's type and stores it
 * on target, then attaches click listeners. unbind clears only the field references. IndexActivity
 * calls ButterKnife.bind right after setContentView, because nothing in it may touch these fields
 * before bind has run.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lt.flowapp.R;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted description if the layout lacks the
    // id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'iv_home'");
    target.iv_home = finder.castView(view, R.id.iv_home, "field 'iv_home'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
    target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
    view = finder.findRequiredView(source, R.id.iv_subsidy, "field 'iv_subsidy'");
    target.iv_subsidy = finder.castView(view, R.id.iv_subsidy, "field 'iv_subsidy'");
    view = finder.findRequiredView(source, R.id.tv_subsidy, "field 'tv_subsidy'");
    target.tv_subsidy = finder.castView(view, R.id.tv_subsidy, "field 'tv_subsidy'");
    view = finder.findRequiredView(source, R.id.iv_tg, "field 'iv_tg'");
    target.iv_tg = finder.castView(view, R.id.iv_tg, "field 'iv_tg'");
    view = finder.findRequiredView(source, R.id.tv_tg, "field 'tv_tg'");
    target.tv_tg = finder.castView(view, R.id.tv_tg, "field 'tv_tg'");
    view = finder.findRequiredView(source, R.id.iv_personal, "field 'iv_personal'");
    target.iv_personal = finder.castView(view, R.id.iv_personal, "field 'iv_personal'");
    view = finder.findRequiredView(source, R.id.tv_personal, "field 'tv_personal'");
    target.tv_personal = finder.castView(view, R.id.tv_personal, "field 'tv_personal'");
    // rl_tg is both a stored field and a click source, so its description names both.
    view = finder.findRequiredView(source, R.id.rl_tg, "field 'rl_tg' and method 'onClick'");
    target.rl_tg = finder.castView(view, R.id.rl_tg, "field 'rl_tg'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // released, so a double tap does not switch tabs twice. Each tab passes the clicked view on,
    // and IndexActivity.onClick tells the tabs apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // rl_home, rl_qd and rl_personal have no field; they are looked up only to receive the
    // listener.
    view = finder.findRequiredView(source, R.id.rl_home, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay on the views and still reach target through the
   * anonymous classes.
   */
  @Override public void unbind(T target) {
    target.iv_home = null;
    target.tv_home = null;
    target.iv_subsidy = null;
    target.tv_subsidy = null;
    target.iv_tg = null;
    target.tv_tg = null;
    target.iv_personal = null;
    target.tv_personal = null;
    target.rl_tg = null;
  }
}
