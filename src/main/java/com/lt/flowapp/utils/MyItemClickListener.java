/*
 * Callback for a tap on a list item, giving the tapped view and its position.
 */
package com.lt.flowapp.utils;

import android.view.View;

/**
 * 列表条目点击
 */
public interface MyItemClickListener {
    void onItemClick(View view, int position);
}
