/*
 * Generated ButterKnife binder that assigns TuiGuangFragment's tab bar and view pager from the
 * inflated layout and clears them on unbind.
 */
package com.lt.flowapp.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lt.flowapp.R;

public class TuiGuangFragment$$ViewBinder<T extends com.lt.flowapp.fragment.TuiGuangFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Both views are required, so a layout without the tab or viewPager id fails binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabChannel'");
    //noinspection ConstantConditions
    target.mTabChannel = finder.castView(view, R.id.tab, "field 'mTabChannel'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mVpContent'");
    //noinspection ConstantConditions
    target.mVpContent = finder.castView(view, R.id.viewPager, "field 'mVpContent'");
  }


  /**
   * Releases both view references.
   */
  @Override
  public void unbind(T target) {
    target.mTabChannel = null;
    target.mVpContent = null;
  }
}
