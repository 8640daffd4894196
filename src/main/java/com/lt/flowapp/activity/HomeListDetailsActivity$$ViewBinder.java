/*
 * ButterKnife binder for HomeListDetailsActivity, run when the activity calls
 * ButterKnife.bind(this). bind finds each of six views by id in the source, casts it to its
 * field's type and assigns it to the activity's package-visible field. unbind sets the same six
 * fields back to null.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class HomeListDetailsActivity$$ViewBinder<T extends HomeListDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout lacks the id, so
        // each @Bind id must exist in activity_homelistdetails.
        view = finder.findRequiredView(source, R.id.tv_txts, "field 'tv_txts'");
        target.tv_txts = finder.castView(view, R.id.tv_txts, "field 'tv_txts'");
        view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
        target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
        view = finder.findRequiredView(source, R.id.tv_titles, "field 'tv_titles'");
        target.tv_titles = finder.castView(view, R.id.tv_titles, "field 'tv_titles'");
        view = finder.findRequiredView(source, R.id.tv_brief, "field 'tv_brief'");
        target.tv_brief = finder.castView(view, R.id.tv_brief, "field 'tv_brief'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
        target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
    }

    @Override public void unbind(T target) {
        // Clears every field that bind set, so the activity no longer holds the views after
        // unbinding.
        target.tv_txts = null;
        target.ig_back = null;
        target.tv_titles = null;
        target.tv_brief = null;
        target.tv_time = null;
        target.splash_container = null;
    }
}
