/*
 * Loads Tencent native express ads into containers the caller supplies, and keeps every loaded ad
 * view so destroy can release them all. create hands out one shared helper built on the
 * application context. Each showInfoAd call starts its own load. On success it replaces the
 * container's content with the first ad returned and renders it.
 */
package com.lorrevik.mo.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ad.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * One process-wide helper that loads Tencent feed ads into the given containers.
 */
public class InformationFlowHelper {

    private String TAG = "InformationFlowHelper";
    private final Context context;
    private final List<NativeExpressADView> adViews = new ArrayList<>();
    private static InformationFlowHelper instance;

    public InformationFlowHelper(Context context) {
        this.context = context;
    }

    public static InformationFlowHelper create(Context context) {
        if (instance == null) {
            synchronized (InformationFlowHelper.class) {
                if (instance == null) {
                    // The application context keeps the shared helper from holding on to a
                    // caller's activity.
                    instance = new InformationFlowHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Fills container with one feed ad of widthDp; a height of 0 lets the ad choose its own.
     */
    public void showInfoAd(final FrameLayout container, int widthDp, int heightDp, Activity activity) {
        // A height of zero or below becomes AUTO_HEIGHT; e.g. (340, 0) gives an ad 340dp wide with
        // automatic height.
        ADSize size = new ADSize(widthDp, heightDp > 0 ? heightDp : ADSize.AUTO_HEIGHT);
        new NativeExpressAD(context, size, Constants.TencentAppId, Constants.Tencent_INFO_FLOW_ID, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                NativeExpressADView adView = list.get(0);
                // Kept for destroy; the list grows with each loaded ad until destroy empties it.
                adViews.add(adView);
                // Clearing first means a repeated call on the same container replaces the earlier
                // ad instead of stacking under it.
                container.removeAllViews();
                container.addView(adView);
                adView.render();
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.outPut(TAG, "tencent onNoAD :" + adError.getErrorCode() + " ~ " + adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                Logger.outPut(TAG, "tencent onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                Logger.outPut(TAG, "tencent onADExposure");
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // Closing the ad empties its container; the view stays in adViews until destroy.
                container.removeAllViews();
            }
        }).loadAD(1);
    }

    public void destroy() {
        for (NativeExpressADView adView : adViews) {
            adView.destroy();
        }
        adViews.clear();
    }
}
