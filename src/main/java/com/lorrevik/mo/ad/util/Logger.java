/*
 * Sends debug messages to Log.e while the static isDebug flag is true.
 */
package com.lorrevik.mo.ad.util;

import android.util.Log;

public class Logger {

    private static boolean isDebug = true;


    public static void outPut(String tag,String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }



}
