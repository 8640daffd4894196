/*
 * Binds the four view fields of a MediaActivity to views found by id. bind looks up each required
 * view through the Finder and casts it into the matching field, and unbind sets the same fields
 * back to null. bind has to run before the activity uses these fields, which MediaActivity
 * arranges by calling ButterKnife.bind in onCreate.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class MediaActivity$$ViewBinder<T extends MediaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView makes a layout without this id fail during bind, with the quoted field
        // name in the message, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
        target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
        view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'");
        target.rl_nodata = finder.castView(view, R.id.rl_nodata, "field 'rl_nodata'");
        view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
        target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the target holds no view references, so any later access to these fields
        // sees null.
        target.recyclerView = null;
        target.ig_back = null;
        target.rl_nodata = null;
        target.splash_container = null;
    }
}
