/*
 * Binds AdvertTypeDetailsActivity's title, back button, message text and image fields by id. Each
 * view is found with findRequiredView, which fails naming the field if the layout lacks it, then
 * cast to the field's type. unbind() clears those four fields.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class AdvertTypeDetailsActivity$$ViewBinder<T extends AdvertTypeDetailsActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
		target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
		view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
		target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
		view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
		target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
		view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
		target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
	}

	@Override public void unbind(T target) {
		target.tv_name = null;
		target.ig_back = null;
		target.tv_message = null;
		target.iv_image = null;
	}
}
