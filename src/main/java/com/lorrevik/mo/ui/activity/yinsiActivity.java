package com.lorrevik.mo.ui.activity;

import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.news.activity.NewsWebActivity;

/**
 * The privacy statement (extra "flg" 1) or the user agreement (2), titled by the extra "title".
 */
public class yinsiActivity extends NewsWebActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getUrl() {
        // Any "flg" other than 2, including a missing one, shows the privacy statement.
        return getIntent().getIntExtra("flg", 1) == 2 ? Constants.Url_User_XieYi : Constants.Url_YinSi;
    }
}
