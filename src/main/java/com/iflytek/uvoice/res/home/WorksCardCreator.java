/*
 * Fills the works card with the primary works and then the secondary works. Each row holds a 40dp
 * play button beside the work's name, and both are wired to the listeners given at construction.
 */
package com.iflytek.uvoice.res.home;

import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.domain.bean.Works;
import com.iflytek.uvoice.helper.PlayButton;
import com.lorrevik.mo.R;

import java.util.List;

/**
 * The works card: the primary works (page 0), then the secondary (page 1), each row a play button
 * and the work's name.
 */
public class WorksCardCreator extends CardViews.Creator {
    private final View.OnClickListener playClick;
    private final View.OnClickListener itemClick;

    public WorksCardCreator(View.OnClickListener playClick, View.OnClickListener itemClick) {
        this.playClick = playClick;
        this.itemClick = itemClick;
    }

    @Override
    void fill(LinearLayout card, Object data) {
        AudioSimpleBean bean = (AudioSimpleBean) data;
        addPage(card, bean.primaryWorks, 0);
        // Positions restart at 0 for each list, so the page number is what tells primary index 0
        // from secondary index 0.
        addPage(card, bean.secondaryWorks, 1);
    }

    private void addPage(LinearLayout card, List<Works> works, int page) {
        // A null list adds no rows, so a bean missing one list still shows the other.
        if (works == null) {
            return;
        }
        // 40dp in pixels, e.g. 120 at density 3.0, used as both the width and the height of the
        // play button.
        int size = (int) (40 * card.getResources().getDisplayMetrics().density);
        for (int i = 0; i < works.size(); i++) {
            // The row is horizontal by default, so CardViews.item gives the name the width left
            // beside the button.
            LinearLayout row = new LinearLayout(card.getContext());
            card.addView(row);
            PlayButton play = new PlayButton(card.getContext());
            play.setId(R.id.home_works_play);
            play.setTag(R.id.home_works_play, works.get(i));
            play.setTag(R.id.adapter_item_position, i);
            play.setTag(R.id.adapter_pager_position, page);
            play.setPlayStatusIcon(R.drawable.list_play_start);
            play.setOnClickListener(playClick);
            row.addView(play, new LinearLayout.LayoutParams(size, size));
            CardViews.item(row, works.get(i).works_name, R.id.home_works_item, works.get(i), i, itemClick);
        }
    }
}
