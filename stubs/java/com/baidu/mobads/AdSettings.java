/* Stand-in for the Baidu ad SDK (mobads): a plain placeholder instead of real ads. */
package com.baidu.mobads;

public class AdSettings {
    private static boolean supportHttps = true;

    public static void setSupportHttps(boolean support) {
        supportHttps = support;
    }
}
