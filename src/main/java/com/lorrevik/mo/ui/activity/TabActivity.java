/*
 * Runs the main screen through BaseActivity's template hooks. getContentId supplies the layout,
 * initClick sends the three bottom tabs and the voice-changer entry to one onClick, and
 * processLogic opens the first tab. onClick does one of two things: it starts ChangeActivity, or
 * it builds a fresh fragment for the chosen tab, recolours the tab labels and swaps that fragment
 * into frame_content.
 */
package com.lorrevik.mo.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lorrevik.mo.R;
import com.lorrevik.mo.ad.base.BaseActivity;
import com.lorrevik.mo.ui.fragment.NewsFragment;
import com.lorrevik.mo.ui.fragment.SettingFragment;
import com.lorrevik.mo.ui.fragment.YunyinbaoFragment;

/**
 * The main screen: a bottom bar switching between the voice packs, news and settings, and an
 * entry to the voice changer.
 */
public class TabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This array drives both the click wiring and the recolouring, so adding a tab needs its id
     * here and a case in onClick.
     */
    private static final int[] TABS = {R.id.tab_yuyinbao, R.id.tab_news, R.id.tab_setting};

    @Override
    protected int getContentId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initClick() {
        super.initClick();
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tab_change).setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Calls onClick directly with the first tab's view, so the screen opens on the voice-pack
        // fragment with that label highlighted.
        onClick(findViewById(R.id.tab_yuyinbao));
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            // Returns before the recolour loop, so the current tab stays highlighted and its
            // fragment stays in place.
            case R.id.tab_change:
                startActivity(new Intent(this, ChangeActivity.class));
                return;
            case R.id.tab_news:
                fragment = new NewsFragment();
                break;
            case R.id.tab_setting:
                fragment = new SettingFragment();
                break;
            // Every id not matched above, including tab_yuyinbao, lands here.
            default:
                fragment = new YunyinbaoFragment();
                break;
        }
        // Gives the tapped tab the yellow colour and the other two gray.
        for (int id : TABS) {
            ((TextView) findViewById(id)).setTextColor(getResources().getColor(id == view.getId() ? R.color.colorYellow : R.color.colorGray));
        }
        // replace drops the previous fragment, so every tap, even on the tab already shown,
        // rebuilds that tab from scratch.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
    }
}
