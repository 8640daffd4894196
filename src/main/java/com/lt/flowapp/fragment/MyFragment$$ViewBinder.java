/*
 * Connects MyFragment's view fields to the widgets of its inflated layout and later releases them.
 * bind looks up each id in the source object through the Finder, casts the widget to the field's
 * declared type and assigns it straight to the fragment. Because of that, each of those fields
 * must stay non-private and keep the name and type used here. unbind clears the same 22 fields, so
 * both method bodies must list identical fields whenever one is added or removed.
 */
package com.lt.flowapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lt.flowapp.R;
import com.lt.flowapp.other.CircleImageView;

/**
 * The type bound lets one binder serve MyFragment and any subclass of it, because it only touches
 * fields declared on MyFragment.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per inflated layout, with MyFragment.onCreateView passing the freshly inflated
     * root as source. Every id below must therefore exist in that layout, including entries that
     * initView later hides.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair follows the same pattern. findRequiredView fails with an error quoting the
        // description string if the id is absent, and castView fails the same way if the widget
        // class does not match the field type. A layout change therefore surfaces at bind time
        // rather than as a later null reference.
        view = finder.findRequiredView(source, R.id.rl_gerzl, "field 'rl_gerzl'");
        target.rl_gerzl = finder.castView(view, R.id.rl_gerzl, "field 'rl_gerzl'");
        view = finder.findRequiredView(source, R.id.rl_mydata, "field 'rl_mydata'");
        target.rl_mydata = finder.castView(view, R.id.rl_mydata, "field 'rl_mydata'");
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
        target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        // splash_container is the container initBanner later hands to the banner ad and empties on
        // a load error, so it must be bound before onActivityCreated runs.
        view = finder.findRequiredView(source, R.id.splash_container, "field 'splash_container'");
        target.splash_container = finder.castView(view, R.id.splash_container, "field 'splash_container'");
        view = finder.findRequiredView(source, R.id.rl_daifh, "field 'rl_daifh'");
        target.rl_daifh = finder.castView(view, R.id.rl_daifh, "field 'rl_daifh'");
        view = finder.findRequiredView(source, R.id.rl_yifh, "field 'rl_yifh'");
        target.rl_yifh = finder.castView(view, R.id.rl_yifh, "field 'rl_yifh'");
        view = finder.findRequiredView(source, R.id.rl_yiwc, "field 'rl_yiwc'");
        target.rl_yiwc = finder.castView(view, R.id.rl_yiwc, "field 'rl_yiwc'");
        view = finder.findRequiredView(source, R.id.rl_xitxx, "field 'rl_xitxx'");
        target.rl_xitxx = finder.castView(view, R.id.rl_xitxx, "field 'rl_xitxx'");
        view = finder.findRequiredView(source, R.id.btn_kait, "field 'btn_kait'");
        target.btn_kait = finder.castView(view, R.id.btn_kait, "field 'btn_kait'");
        view = finder.findRequiredView(source, R.id.rl_banbgx, "field 'rl_banbgx'");
        target.rl_banbgx = finder.castView(view, R.id.rl_banbgx, "field 'rl_banbgx'");
        view = finder.findRequiredView(source, R.id.tv_sheng, "field 'tv_sheng'");
        target.tv_sheng = finder.castView(view, R.id.tv_sheng, "field 'tv_sheng'");
        view = finder.findRequiredView(source, R.id.tv_qiandao, "field 'tv_qiandao'");
        target.tv_qiandao = finder.castView(view, R.id.tv_qiandao, "field 'tv_qiandao'");
        view = finder.findRequiredView(source, R.id.rl_guanywm, "field 'rl_guanywm'");
        target.rl_guanywm = finder.castView(view, R.id.rl_guanywm, "field 'rl_guanywm'");
        view = finder.findRequiredView(source, R.id.tv_mingxi, "field 'tv_mingxi'");
        target.tv_mingxi = finder.castView(view, R.id.tv_mingxi, "field 'tv_mingxi'");
        view = finder.findRequiredView(source, R.id.rl_shouhdz, "field 'rl_shouhdz'");
        target.rl_shouhdz = finder.castView(view, R.id.rl_shouhdz, "field 'rl_shouhdz'");
        view = finder.findRequiredView(source, R.id.rl_paihangb, "field 'rl_paihangb'");
        target.rl_paihangb = finder.castView(view, R.id.rl_paihangb, "field 'rl_paihangb'");
        view = finder.findRequiredView(source, R.id.rl_anqgl, "field 'rl_anqgl'");
        target.rl_anqgl = finder.castView(view, R.id.rl_anqgl, "field 'rl_anqgl'");
        view = finder.findRequiredView(source, R.id.rl_liuliangzhu, "field 'rl_liuliangzhu'");
        target.rl_liuliangzhu = finder.castView(view, R.id.rl_liuliangzhu, "field 'rl_liuliangzhu'");
        view = finder.findRequiredView(source, R.id.rl_huiyuan, "field 'rl_huiyuan'");
        target.rl_huiyuan = finder.castView(view, R.id.rl_huiyuan, "field 'rl_huiyuan'");
        view = finder.findRequiredView(source, R.id.ll_tixian, "field 'll_tixian'");
        target.ll_tixian = finder.castView(view, R.id.ll_tixian, "field 'll_tixian'");
    }

    /**
     * Sets every field assigned in bind back to null, so the fragment no longer holds references
     * to the widgets of a discarded layout. After this call, any use of those fields in MyFragment
     * would throw a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.rl_gerzl = null;
        target.rl_mydata = null;
        target.iv_photo = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.splash_container = null;
        target.rl_daifh = null;
        target.rl_yifh = null;
        target.rl_yiwc = null;
        target.rl_xitxx = null;
        target.btn_kait = null;
        target.rl_banbgx = null;
        target.tv_sheng = null;
        target.tv_qiandao = null;
        target.rl_guanywm = null;
        target.tv_mingxi = null;
        target.rl_shouhdz = null;
        target.rl_paihangb = null;
        target.rl_anqgl = null;
        target.rl_liuliangzhu = null;
        target.rl_huiyuan = null;
        target.ll_tixian = null;
    }
}
