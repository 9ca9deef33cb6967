/*
 * Shows a scrollable vertical column with one row for each video template that a VideoListRequest
 * returns. Each row carries an Intent that opens VideoDetailActivity with the template under the
 * extra "video_template". The view is built in code and the request is sent while the view is
 * made. Rows are added whenever the result arrives.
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
import com.iflytek.domain.bean.VideoTemplate;
import com.iflytek.network.core.NetworkRequest;
import com.iflytek.network.core.NetworkResult;
import com.iflytek.uvoice.create.video.VideoDetailActivity;
import com.iflytek.uvoice.http.request.VideoListRequest;
import com.iflytek.uvoice.res.home.VideoBean;

/**
 * The video samples: one row a template, which opens its details.
 */
public class VideoTabFragment extends BaseFragment {

    /**
     * Nulled in onDestroyView, so a result that arrives after the view is gone adds no rows.
     */
    private LinearLayout list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        new VideoListRequest(null, "视频样例", 0, 20, new NetworkRequest() {
            @Override
            public void onResult(NetworkResult result, int responseTag) {
                // A null result becomes an empty bean, whose null templates leave the column
                // empty.
                VideoBean bean = result != null ? (VideoBean) result.getData() : new VideoBean();
                if (bean.templates != null && list != null) {
                    for (VideoTemplate template : bean.templates) {
                        TextScreen.addRow(list, template.name, new Intent(list.getContext(), VideoDetailActivity.class).putExtra("video_template", template));
                    }
                }
            }
        }).send(inflater.getContext());
        return scroll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        list = null;
    }
}
