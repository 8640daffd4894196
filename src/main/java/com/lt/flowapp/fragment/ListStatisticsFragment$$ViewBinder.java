/*
 * Binds the fragment's RecyclerView and no-data RelativeLayout fields from the source view through
 * ButterKnife's Finder, and fails if either id is missing from the layout. The unbind method sets
 * both fields back to null so the fragment keeps no stale views.
 */
package com.lt.flowapp.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;

public class ListStatisticsFragment$$ViewBinder<T extends ListStatisticsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T fragment, Object source) {
        fragment.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        fragment.rl_nodata = finder.castView(finder.findRequiredView(source, R.id.rl_nodata, "field 'rl_nodata'"), R.id.rl_nodata, "field 'rl_nodata'");
    }

    @Override
    public void unbind(T fragment) {
        fragment.recyclerView = null;
        fragment.rl_nodata = null;
    }
}
