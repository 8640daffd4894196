/*
 * Binds the two fields of MyOrderdetailsActivity to layout views and releases them. Each view is
 * looked up as required, so a missing id fails with the quoted field name. unbind sets both fields
 * back to null.
 */
package com.lt.flowapp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class MyOrderdetailsActivity$$ViewBinder<T extends MyOrderdetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The picture list field is filled from the view whose id is listview, not one named after
        // the field.
        target.recyclerView_picture=finder.castView(finder.findRequiredView(
                source, R.id.listview, "field 'recyclerView_picture'"), R.id.listview,"field 'recyclerView_picture'");
        target.ig_back=finder.castView(finder.findRequiredView(
                source, R.id.ig_back, "field 'ig_back'"), R.id.ig_back,"field 'ig_back'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView_picture=null;
        target.ig_back=null;
    }

}
