/* Stand-in for the Tencent ad SDK (GDT): a plain placeholder instead of real ads. */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError adError);

    void onADPresent();
}
