/*
 * Gives subclasses a fixed start-up order: onCreate sets the layout from getLayoutResId, binds
 * views with ButterKnife, then calls init, which does nothing unless overridden.
 */
package com.lt.flowapp.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * 页面基类：载入 getLayoutResId 的布局，绑定控件，然后调用 init
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        init();
    }

    /**
     * 载入布局
     */
    protected abstract int getLayoutResId();

    /**
     * 初始化，控件已绑定
     */
    public void init() {
    }
}
