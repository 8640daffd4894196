/*
 * Abstract base for banner adapters; its constructor ignores the activity it receives.
 */
package com.velvolia.adlibrary.initipc;

import android.app.Activity;

public abstract class AdBannerIpc implements BannerCompatIpc {

    public AdBannerIpc(Activity activity) {

    }
}
