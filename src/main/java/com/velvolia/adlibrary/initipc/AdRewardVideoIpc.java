/*
 * Abstract base for reward adapters that keeps the given activity in a public field.
 */
package com.velvolia.adlibrary.initipc;

import android.app.Activity;

public abstract class AdRewardVideoIpc implements RewardCompatIpc {
    public Activity activity;
    public AdRewardVideoIpc(Activity activity) {
        this.activity=activity;
    }

}
