/*
 * Binds AboutAct's four view fields by id. bind() looks each one up with findRequiredView, which
 * fails with the quoted field description if the id is absent from the layout, then casts it to
 * the field's declared type. unbind() nulls the same four fields so the activity stops holding the
 * views.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class AboutAct$$ViewBinder<T extends AboutAct> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'");
		target.ig_back = finder.castView(view, R.id.ig_back, "field 'ig_back'");
		view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
		target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
		view = finder.findRequiredView(source, R.id.rl_xieyi, "field 'rl_xieyi'");
		target.rl_xieyi = finder.castView(view, R.id.rl_xieyi, "field 'rl_xieyi'");
		view = finder.findRequiredView(source, R.id.rl_yinsi, "field 'rl_yinsi'");
		target.rl_yinsi = finder.castView(view, R.id.rl_yinsi, "field 'rl_yinsi'");
	}

	@Override public void unbind(T target) {
		target.ig_back = null;
		target.tv_version = null;
		target.rl_xieyi = null;
		target.rl_yinsi = null;
	}
}
