/*
 * Wires the advertising screen's views into AdvertisingActivity. bind looks up each required view
 * by its resource id in source and casts it to the field's declared type. unbind clears the same
 * five fields so the activity no longer holds its views. Both methods must cover the same fields,
 * and a view that is missing from the layout or has another type makes the lookup or cast fail.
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

public class AdvertisingActivity$$ViewBinder<T extends AdvertisingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.ig_back = finder.castView(finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'"), R.id.ig_back, "field 'ig_back'");
        target.splash_container = finder.castView(finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'"), R.id.splash_container, "field 'splash_container'");
        target.rl_nodata = finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'"), R.id.rl_nodata, "field 'rl_nodata'");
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
