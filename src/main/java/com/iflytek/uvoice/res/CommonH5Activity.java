package com.iflytek.uvoice.res;

import com.lorrevik.mo.news.activity.NewsWebActivity;

/**
 * Shows the page of the extra "link_url", titled by the extra "title".
 */
public class CommonH5Activity extends NewsWebActivity {

    @Override
    protected String getPageTitle() {
        // Both extras give null when the caller did not set them.
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String getUrl() {
        return getIntent().getStringExtra("link_url");
    }
}
