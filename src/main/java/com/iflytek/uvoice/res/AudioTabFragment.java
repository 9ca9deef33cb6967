package com.iflytek.uvoice.res;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
                AudioSimpleBean bean = (AudioSimpleBean) result.getData();
                if (bean.primaryWorks != null && list != null) {
                    for (final Works works : bean.primaryWorks) {
                        TextView row = new TextView(list.getContext());
                        row.setText(works.works_name);
                        row.setTextSize(16);
                        row.setPadding(32, 24, 32, 24);
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(v.getContext(), WorksPlayActivity.class).putExtra("works", works));
                            }
                        });
                        list.addView(row);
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
