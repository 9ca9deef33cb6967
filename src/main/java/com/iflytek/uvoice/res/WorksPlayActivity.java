/*
 * Starts playing the audio_url of the Works passed in the "works" extra and shows its name. A tap
 * on the name hands the same item to the player service again.
 */
package com.iflytek.uvoice.res;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.domain.bean.Works;
import com.iflytek.musicplayer.PlayItem;
import com.iflytek.uvoice.helper.PlayerServiceHelper;

/**
 * Plays the extra "works"; a tap on its name pauses or goes on.
 */
public class WorksPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must hold a Works, since the lines below read its fields directly.
        Works works = (Works) getIntent().getSerializableExtra("works");
        TextView name = TextScreen.show(this, works.works_name);
        name.setText(works.works_name);
        // One item, shared by the call at startup and the click handler.
        final PlayItem item = new PlayItem(works.audio_url);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerServiceHelper.getPlayerService().play(item);
            }
        });
        PlayerServiceHelper.getPlayerService().play(item);
    }
}
