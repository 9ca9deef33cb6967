/*
 * Builds a scrolling vertical list in code and, each time the view is created, requests the first
 * 20 works of type "1" under the audio-sample tag. Each work returned becomes a row that opens
 * WorksPlayActivity with the work as the "works" extra.
 */
package com.iflytek.uvoice.res;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.domain.bean.Works;
import com.iflytek.network.core.NetworkRequest;
import com.iflytek.network.core.NetworkResult;
import com.iflytek.uvoice.http.request.WorksListRequest;
import com.iflytek.uvoice.res.home.AudioSimpleBean;

/**
 * The audio samples: one row a work, which opens it to play.
 */
public class AudioTabFragment extends BaseFragment {

    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        new WorksListRequest("1", "音频样例", 0, 20, new NetworkRequest() {
            @Override
            public void onResult(NetworkResult result, int responseTag) {
                // A null result means the request failed; it is treated as an empty bean, so no
                // rows are added.
                AudioSimpleBean bean = result != null ? (AudioSimpleBean) result.getData() : new AudioSimpleBean();
                // list is null once the view has been destroyed, so an answer that arrives after
                // that adds no rows.
                if (bean.primaryWorks != null && list != null) {
                    for (Works works : bean.primaryWorks) {
                        TextScreen.addRow(list, works.works_name, new Intent(list.getContext(), WorksPlayActivity.class).putExtra("works", works));
                    }
                }
            }
        }).send(inflater.getContext());
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing list is what lets a late answer see that the view is gone.
        list = null;
    }
}
