/*
 * Builds a text with the template's name on the first line and one label on each following line,
 * then shows it under a toolbar titled with the name.
 */
package com.iflytek.uvoice.create.video;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.iflytek.domain.bean.Label;
import com.iflytek.domain.bean.VideoTemplate;
import com.iflytek.uvoice.res.TextScreen;

/**
 * Shows the extra "video_template": its name and labels.
 */
public class VideoDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a VideoTemplate with a non-null name, because the builder starts from
        // that name.
        VideoTemplate template = (VideoTemplate) getIntent().getSerializableExtra("video_template");
        StringBuilder text = new StringBuilder(template.name);
        if (template.labels != null) {
            for (Label label : template.labels) {
                text.append('\n').append(label.name);
            }
        }
        TextScreen.show(this, template.name).setText(text);
    }
}
