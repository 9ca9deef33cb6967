/* Stand-in for the Tencent ad SDK (GDT): a plain placeholder instead of real ads. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A feed ad's placeholder; render() reports it rendered and exposed.
 */
public class NativeExpressADView extends TextView {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        setWidth((int) (size.width * density));
        setHeight((int) ((size.height > 0 ? size.height : 60) * density));
        setBackgroundColor(Color.rgb(255, 224, 178));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("信息流广告");
    }

    /**
     * Reports exposure at once; GDT reports it only when the ad is seen on screen.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
