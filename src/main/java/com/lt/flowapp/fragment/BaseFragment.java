/*
 * Tracks whether the fragment is shown to the user through setUserVisibleHint. Becoming visible
 * sets isVisible and calls onVisible, which by default runs the subclass's Loading. Becoming
 * hidden clears isVisible and calls onInVisible, which is empty by default.
 */
package com.lt.flowapp.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lt.flowapp.utils.LogTools;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            LogTools.e("可见");
            isVisible = true;
            onVisible();
        } else {
            LogTools.e("不可见");
            isVisible = false;
            onInVisible();
        }
    }

    protected void onInVisible() {
    }

    protected void onVisible() {
        Loading();
    }

    protected abstract void Loading();

    abstract View initViews();


}
