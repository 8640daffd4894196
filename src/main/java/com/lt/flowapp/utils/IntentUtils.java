/*
 * Starts an activity of the given class from a context, adding a Bundle as extras when one is
 * passed; one shared instance serves all callers.
 */
package com.lt.flowapp.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 打开页面
 */
public class IntentUtils {
    private static final IntentUtils instance = new IntentUtils();

    public static IntentUtils getInstance() {
        return instance;
    }

    public void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
