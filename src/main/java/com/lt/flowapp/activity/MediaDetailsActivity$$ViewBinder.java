/*
 * Binds the four view fields of a MediaDetailsActivity to views found by id. bind looks up each
 * required view and casts it into its field, and unbind sets those fields back to null. The
 * binding takes place when the activity calls ButterKnife.bind in onCreate.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class MediaDetailsActivity$$ViewBinder<T extends MediaDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The field is named recyclerview in lower case but is bound to R.id.recyclerView; the
        // quoted name in the message matches the field.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerView, "field 'recyclerview'");
        // MediaDetailsActivity uses the activity_media layout, so that layout must contain tv_name
        // for this required lookup to succeed.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
        target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
        view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
        target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
    }

    @Override
    public void unbind(T target) {
        // After unbind every bound field is null, so later access to them sees null.
        target.recyclerview = null;
        target.tv_name = null;
        target.ig_back = null;
        target.splash_container = null;
    }
}
