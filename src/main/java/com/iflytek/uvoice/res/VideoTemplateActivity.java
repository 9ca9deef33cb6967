/*
 * Shows the names of the video templates a VideoListRequest returns, as lines of text in the
 * TextView that TextScreen.show gives back.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.iflytek.domain.bean.VideoTemplate;
import com.iflytek.network.core.NetworkRequest;
import com.iflytek.network.core.NetworkResult;
import com.iflytek.uvoice.http.request.VideoListRequest;
import com.iflytek.uvoice.res.home.VideoBean;

/**
 * Lists the video templates.
 */
public class VideoTemplateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView list = TextScreen.show(this, "视频模板");
        new VideoListRequest(null, "视频模板", 0, 20, new NetworkRequest() {
            @Override
            public void onResult(NetworkResult result, int responseTag) {
                // A null result falls back to an empty bean, so the screen ends up blank.
                VideoBean bean = result != null ? (VideoBean) result.getData() : new VideoBean();
                StringBuilder text = new StringBuilder();
                if (bean.templates != null) {
                    for (VideoTemplate template : bean.templates) {
                        text.append(template.name).append('\n');
                    }
                }
                // Set once after the loop, and each name ends with a newline: two names A and B
                // give A, newline, B, newline. With no templates the text is empty.
                list.setText(text);
            }
        }).send(this);
    }
}
