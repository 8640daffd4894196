/*
 * Banner adapter contract: set the container, load with a listener, then show the loaded banner in
 * it.
 */
package com.velvolia.adlibrary.initipc;

import android.view.ViewGroup;

import com.velvolia.adlibrary.listener.BannerAdListener;

public interface BannerCompatIpc {
    public void initViewGroup(ViewGroup viewGroup);
    public void loadAd(BannerAdListener bannerAdListener);
    public void showAd();
}
