/*
 * Copies the views of a MoneyListAct layout into the activity's fields and clears them again. bind
 * looks up each id in source, then casts the view to the field's type and stores it on target;
 * unbind sets the same eight fields back to null. The quoted field names are the descriptions the
 * ButterKnife finder uses when a lookup or cast fails.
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

public class MoneyListAct$$ViewBinder<T extends com.lt.flowapp.activity.MoneyListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder,final T target,Object source) {
        // One local is reused for every lookup, and each find call is followed by its cast before
        // the next id is looked up.
        View view;
        view = finder.findRequiredView(source,R.id.refreshLayout,"field 'refreshLayout'");
        // castView gives the view back as the declared type of the field, so refreshLayout gets a
        // RefreshLayout.
        target.refreshLayout = finder.castView(view,R.id.refreshLayout,"field 'refreshLayout'");
        view = finder.findRequiredView(source,R.id.recyclerView,"field 'recyclerView'");
        target.recyclerView = finder.castView(view,R.id.recyclerView,"field 'recyclerView'");
        view = finder.findRequiredView(source,R.id.tv_name,"field 'tv_name'");
        target.tv_name = finder.castView(view,R.id.tv_name,"field 'tv_name'");
        view = finder.findRequiredView(source,R.id.ig_back,"field 'ig_back'");
        target.ig_back = finder.castView(view,R.id.ig_back,"field 'ig_back'");
        view = finder.findRequiredView(source,R.id.rl_nodata,"field 'rl_nodata'");
        target.rl_nodata = finder.castView(view,R.id.rl_nodata,"field 'rl_nodata'");
        view = finder.findRequiredView(source,R.id.rl_time,"field 'rl_time'");
        target.rl_time = finder.castView(view,R.id.rl_time,"field 'rl_time'");
        view = finder.findRequiredView(source,R.id.tv_time,"field 'tv_time'");
        target.tv_time = finder.castView(view,R.id.tv_time,"field 'tv_time'");
        view = finder.findRequiredView(source,R.id.splash_container,"field 'splash_container'");
        target.splash_container = finder.castView(view,R.id.splash_container,"field 'splash_container'");
    }

    @Override
    public void unbind(T target) {
        // These are the same eight fields that bind assigns, so after this the target keeps no
        // reference to the old views.
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tv_name = null;
        target.ig_back = null;
        target.rl_nodata = null;
        target.rl_time = null;
        target.tv_time = null;
        target.splash_container = null;
    }
}
