/*
 * Fills a vertical card with one row for each banner, tagged with the banner and its index. Below
 * them goes a horizontal strip of two scene entries, each wired to its own listener.
 */
package com.iflytek.uvoice.res.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.domain.bean.Banner;
import com.lorrevik.mo.R;

/**
 * The banner card: one row a banner, then the entries to the two kinds of voice scene.
 */
public class BannerCardCreator extends CardViews.Creator {
    private final View.OnClickListener bannerClick;
    private final View.OnClickListener sceneType2Click;
    private final View.OnClickListener sceneType1Click;

    public BannerCardCreator(View.OnClickListener bannerClick, View.OnClickListener sceneType2Click, View.OnClickListener sceneType1Click) {
        this.bannerClick = bannerClick;
        this.sceneType2Click = sceneType2Click;
        this.sceneType1Click = sceneType1Click;
    }

    @Override
    void fill(LinearLayout card, Object data) {
        BannerBean bean = (BannerBean) data;
        // A null banner list skips straight to the scene entries.
        if (bean.banners != null) {
            for (int i = 0; i < bean.banners.size(); i++) {
                Banner banner = bean.banners.get(i);
                TextView view = CardViews.item(card, banner.banner_title, R.id.home_banner_item, banner, i, bannerClick);
                // The banner is tagged a second time under a separate key, for listeners that look
                // it up there.
                view.setTag(R.id.banner_colres_tag, banner);
            }
        }
        // A new LinearLayout is horizontal by default, so CardViews.item gives each scene entry
        // half the width.
        LinearLayout scenes = new LinearLayout(card.getContext());
        card.addView(scenes);
        CardViews.item(scenes, "声音场景一", R.id.home_scene_1, null, 0, sceneType1Click);
        CardViews.item(scenes, "声音场景二", R.id.home_scene_2, null, 1, sceneType2Click);
    }
}
