/*
 * Binds the three views of MyOrderListAct and clears them again. The ids and field names differ:
 * R.id.tab fills mTabChannel and R.id.viewPager fills mVpContent, while ig_back keeps its own
 * name. unbind nulls the same three fields.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lt.flowapp.R;

public class MyOrderListAct$$ViewBinder<T extends com.lt.flowapp.activity.MyOrderListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,final T target,Object source) {
        View view;
        view = finder.findRequiredView(source,R.id.ig_back,"field 'ig_back'");
        target.ig_back = finder.castView(view,R.id.ig_back,"field 'ig_back'");
        view = finder.findRequiredView(source,R.id.tab,"field 'mTabChannel'");
        // The id here is tab, but the field it fills is mTabChannel.
        target.mTabChannel = finder.castView(view,R.id.tab,"field 'mTabChannel'");
        view = finder.findRequiredView(source,R.id.viewPager,"field 'mVpContent'");
        target.mVpContent = finder.castView(view,R.id.viewPager,"field 'mVpContent'");
    }

    @Override
    public void unbind(T target) {
        target.ig_back = null;
        target.mTabChannel = null;
        target.mVpContent = null;
    }
}
