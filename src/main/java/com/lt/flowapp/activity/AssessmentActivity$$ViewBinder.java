/*
 * Connects the assessment screen's views to AssessmentActivity. bind finds each of the eight
 * required views by resource id in source and casts it to the field's type, and unbind sets the
 * same eight fields back to null. A view that is missing from the layout or has another type makes
 * binding fail, so the layout and these fields must change together.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class AssessmentActivity$$ViewBinder<T extends AssessmentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The resource id is R.id.recyclerView0 while the field is recyclerview0; the letter case
        // differs, so a rename has to update both by hand.
        target.recyclerview0 = finder.castView(finder.findRequiredView(source, R.id.recyclerView0, "field 'recyclerview0'"), R.id.recyclerView0, "field 'recyclerview0'");
        target.highyieldlistview = finder.castView(finder.findRequiredView(source, R.id.highyieldlistview, "field 'highyieldlistview'"), R.id.highyieldlistview, "field 'highyieldlistview'");
        target.hideyieldlistview = finder.castView(finder.findRequiredView(source, R.id.hideyieldlistview, "field 'hideyieldlistview'"), R.id.hideyieldlistview, "field 'hideyieldlistview'");
        target.ig_back = finder.castView(finder.findRequiredView(source, R.id.ig_back, "field 'ig_back'"), R.id.ig_back, "field 'ig_back'");
        target.btnSubmit = finder.castView(finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'"), R.id.btnSubmit, "field 'btnSubmit'");
        target.et_yonghus = finder.castView(finder.findRequiredView(source, R.id.et_yonghus, "field 'et_yonghus'"), R.id.et_yonghus, "field 'et_yonghus'");
        target.et_rihuo = finder.castView(finder.findRequiredView(source, R.id.et_rihuo, "field 'et_rihuo'"), R.id.et_rihuo, "field 'et_rihuo'");
        target.splash_container = finder.castView(finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'"), R.id.splash_container, "field 'splash_container'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview0 = null;
        target.highyieldlistview = null;
        target.hideyieldlistview = null;
        target.ig_back = null;
        target.btnSubmit = null;
        target.et_yonghus = null;
        target.et_rihuo = null;
        target.splash_container = null;
    }
}
