/* Stand-in for the Baidu ad SDK (mobads): a plain placeholder instead of real ads. */
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onLpClosed();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
