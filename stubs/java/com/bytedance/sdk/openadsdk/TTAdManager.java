/* Stand-in for the Pangle ad SDK (openadsdk): a plain placeholder instead of real ads. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The SDK asks for its permissions itself; the stand-in needs none.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
