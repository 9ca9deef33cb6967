/*
 * Shows a placeholder screen whose text is a fixed label followed by the "scene type" extra.
 */
package com.iflytek.uvoice.res.scene;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.iflytek.uvoice.res.TextScreen;

/**
 * The voice scenes of the extra "scene type".
 */
public class SceneSelectActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra counts as type 1.
        int type = getIntent().getIntExtra("scene type", 1);
        TextScreen.show(this, "声音场景").setText("场景类型 " + type);
    }
}
