/* Stand-in for the Sunflower analytics SDK wrapper: the events are only logged. */
package com.iflytek.uvoice.helper;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class SunflowerHelper {
    private static final String TAG = "Sunflower";

    public static void logEvent(Context context, String id) {
        Log.d(TAG, "event " + id);
    }

    public static void logEventWithData(Context context, String id, Map<String, String> data) {
        Log.d(TAG, "event " + id + " " + data);
    }

    public static void onEvent(Context context, String id) {
        Log.d(TAG, "event " + id);
    }

    public static void onColumnBegin(Context context, String id) {
        Log.d(TAG, "column begin " + id);
    }

    public static void onColumnEnd(Context context, String endId, String beginId) {
        Log.d(TAG, "column end " + endId + " of " + beginId);
    }
}
