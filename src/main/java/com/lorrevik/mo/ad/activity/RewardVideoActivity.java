/*
 * Reads the launching intent's "pos" extra, then asks RewardVideoHelper, built on the application
 * context, to load a Tencent reward video with this activity.
 */
package com.lorrevik.mo.ad.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrevik.mo.ad.helper.RewardVideoHelper;

public class RewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        intent.getIntExtra("pos", 0);

        RewardVideoHelper.create(getApplicationContext()).loadRewardVideoTencent(this);
    }
}
