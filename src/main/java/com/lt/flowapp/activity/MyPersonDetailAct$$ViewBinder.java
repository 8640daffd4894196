/*
 * Binds the profile screen's title, back button, avatar, five setting rows and ad container to
 * their layout views when ButterKnife.bind runs in MyPersonDetailAct.onCreate. bind looks up each
 * id as a required view, so a missing view fails with the quoted field name. Each view is then
 * cast to its field's declared type, and unbind nulls the same nine fields.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;
import com.lt.flowapp.other.CircleImageView;

public class MyPersonDetailAct$$ViewBinder<T extends MyPersonDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tv_name=finder.castView(finder.findRequiredView(
                source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name,"field 'tv_name'");
        target.ig_back=finder.castView(finder.findRequiredView(
                source, R.id.ig_back, "field 'ig_back'"), R.id.ig_back,"field 'ig_back'");
        target.iv_change=finder.castView(finder.findRequiredView(
                source, R.id.iv_change, "field 'iv_change'"), R.id.iv_change,"field 'iv_change'");
        // The il_change rows and il_tuichu are row containers. The activity reaches each row's
        // title, value and arrow views through findViewById on them.
        target.il_change_id=finder.castView(finder.findRequiredView(
                source, R.id.il_change_id, "field 'il_change_id'"), R.id.il_change_id, "field 'il_change_id'");
        target.il_change_nikename=finder.castView(finder.findRequiredView(
                source, R.id.il_change_nikename, "field 'il_change_nikename'"), R.id.il_change_nikename, "field 'il_change_nikename'");
        target.il_change_phone=finder.castView(finder.findRequiredView(
                source, R.id.il_change_phone, "field 'il_change_phone'"), R.id.il_change_phone, "field 'il_change_phone'");
        target.il_change_file=finder.castView(finder.findRequiredView(
                source, R.id.il_change_file, "field 'il_change_file'"), R.id.il_change_file, "field 'il_change_file'");
        target.il_tuichu=finder.castView(finder.findRequiredView(
                source, R.id.il_tuichu, "field 'il_tuichu'"), R.id.il_tuichu, "field 'il_tuichu'");
        target.splash_container=finder.castView(finder.findRequiredView(
                source, R.id.splash_container, "field 'splash_container'"), R.id.splash_container, "field 'splash_container'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field leaves the activity holding no references to the released
        // layout's views.
        target.tv_name = null;
        target.ig_back=null;
        target.iv_change=null;
        target.il_change_id=null;
        target.il_change_nikename = null;
        target.il_change_phone=null;
        target.il_change_file=null;
        target.il_tuichu=null;
        target.splash_container=null;
    }

}
