/*
 * Wraps the Pangle SDK: init configures it with the app id from Constants and the app's name
 * string, and get returns the SDK's ad manager.
 */
package com.lorrevik.mo.ad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.util.Constants;

/**
 * Starts the Pangle SDK once and hands out its TTAdManager.
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        // App.onCreate calls this with the application.
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(Constants.JRTT_APPID)
                .appName(context.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
