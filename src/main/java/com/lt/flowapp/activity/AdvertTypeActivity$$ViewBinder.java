/*
 * Binds AdvertTypeActivity's list, title, back button and ad container fields by id. Each view is
 * found with findRequiredView, which fails naming the field if the layout lacks it, then cast to
 * the field's type. unbind() nulls all four references.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class AdvertTypeActivity$$ViewBinder<T extends AdvertTypeActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
		target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
		view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
		target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
	}

	@Override public void unbind(T target) {
		target.recyclerView = null;
		target.tv_name = null;
		target.ig_back = null;
		target.splash_container = null;
	}
}
