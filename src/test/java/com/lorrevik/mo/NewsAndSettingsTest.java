/*
 * Covers the news tabs, the settings page, the notification helper and ArcView drawing under
 * Robolectric. Before each test, start points the static news URL at a fresh NewsServer. After
 * each test, stop restores the URL, stops the server and drains the main looper, so no test
 * inherits another's endpoint or pending work. Fragments are attached to a bare AppCompatActivity
 * through host. Screens they open are built with TestSupport.follow from the intent the host
 * recorded. News results arrive asynchronously, so assertions on them first poll with
 * TestSupport.waitUntil.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.iflytek.uvoice.push.NotificationHelper;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.https.RequestManager;
import com.lorrevik.mo.listener.OnNewsListener;
import com.lorrevik.mo.news.activity.NewsWebActivity;
import com.lorrevik.mo.news.entity.News;
import com.lorrevik.mo.ui.activity.CollectActivity;
import com.lorrevik.mo.ui.activity.IssueHelpActivity;
import com.lorrevik.mo.ui.activity.yinsiActivity;
import com.lorrevik.mo.ui.fragment.NewsFragment;
import com.lorrevik.mo.ui.fragment.SettingFragment;
import com.lorrevik.mo.ui.view.ArcView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsAndSettingsTest {

    private NewsServer news;
    /**
     * This is read when the test instance is constructed, before start overwrites the static
     * field, so stop can put the real URL back for later tests.
     */
    private final String newsUrl = Constants.NEWS_URL;

    @Before
    public void start() throws Exception {
        news = new NewsServer();
        // Request code reads Constants.NEWS_URL, so each news request in these tests goes to the
        // local server instead of the network.
        Constants.NEWS_URL = news.url("/toutiao/index");
    }

    @After
    public void stop() {
        Constants.NEWS_URL = newsUrl;
        news.stop();
        // Runs any main-looper tasks still queued, such as late callbacks from the stopped server,
        // so they cannot fire in the next test.
        ShadowLooper.idleMainLooper();
    }

    /**
     * commitNow attaches the fragment synchronously, so its views exist on return. The idle
     * afterwards runs work the fragment posted during creation before the caller looks up tabs or
     * pages.
     */
    private static Activity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void newsTabsListTheirItemsAndRowsOpenTheirPage() throws Exception {
        // Two items go under "top" and one under "keji", which is why the first and third tabs
        // expect 2 and 1 rows. Only the first item has an image URL, so rows without one must bind
        // too.
        news.add("top", "头条一", "新华社", "http://news.test/1", "http://img.test/a.png");
        news.add("top", "头条二", "人民网", "http://news.test/2");
        news.add("keji", "科技一", "科技日报", "http://news.test/3");
        NewsFragment fragment = new NewsFragment();
        Activity activity = host(fragment);
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Seven tabs are expected. The first starts selected, and only a selected tab's custom
        // view shows its indicator.
        assertEquals(7, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).getVisibility());

        // The news fragment keeps one child fragment per tab, in tab order. Each list's adapter is
        // set only after its request returns, which is why the test waits for a non-null adapter
        // before counting.
        RecyclerView top = fragment.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> top.getAdapter() != null);
        assertEquals(2, top.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. A height of 2000 leaves room for
        // both rows.
        top.measure(0, 0);
        top.layout(0, 0, 720, 2000);
        View row = top.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("头条二", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("人民网", ((TextView) row.findViewById(R.id.tv_author_name)).getText().toString());
        row.findViewById(R.id.ll_news).performClick();
        // follow takes the intent the row click recorded on the host, checks it targets
        // NewsWebActivity and builds that activity. Its WebView must have loaded the second row's
        // link.
        NewsWebActivity page = TestSupport.follow(activity, NewsWebActivity.class);
        assertEquals("http://news.test/2", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // Selecting the third tab moves the pager to index 2 and hides the first tab's indicator.
        // Only then is the third child fragment's list checked.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.indicator).getVisibility());
        RecyclerView keji = fragment.getChildFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> keji.getAdapter() != null);
        assertEquals(1, keji.getAdapter().getItemCount());
    }

    /**
     * Records whichever callback fires. code stays null until onNewsFail runs, so the tests poll
     * on it to know the request has finished.
     */
    private static class Result implements OnNewsListener {
        List<News.ResultBean.Data> list;
        Integer code;
        String msg;

        @Override
        public void onNewsSuccess(List<News.ResultBean.Data> dataList) {
            list = dataList;
        }

        @Override
        public void onNewsFail(int type, String msg) {
            code = type;
            this.msg = msg;
        }
    }

    @Test
    public void newsErrorsAndFailedCallsReachOnNewsFail() throws Exception {
        // The server answers with an error code and message, and both are expected to reach
        // onNewsFail unchanged.
        news.fail(10012, "请求超过次数限制");
        Result refused = new Result();
        RequestManager.getInstance().requestNews("top", refused);
        TestSupport.waitUntil(() -> refused.code != null);
        assertEquals(10012, (int) refused.code);
        assertEquals("请求超过次数限制", refused.msg);

        // With the server stopped, the call fails in transport, which is reported as code -1 with
        // no list delivered. A new server is then assigned so that stop in the after-method has a
        // live server to shut down.
        news.stop();
        Result failed = new Result();
        RequestManager.getInstance().requestNews("top", failed);
        TestSupport.waitUntil(() -> failed.code != null);
        assertEquals(-1, (int) failed.code);
        assertTrue(failed.list == null);
        news = new NewsServer();
    }

    @Test
    public void settingsShowVersionAndOpenTheirPages() throws Exception {
        Activity activity = host(new SettingFragment());
        assertEquals("4.0.34", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());

        // The privacy row and the user-agreement row both open yinsiActivity. They differ only in
        // the toolbar title and the URL the WebView loads.
        activity.findViewById(R.id.ll_yinsi).performClick();
        yinsiActivity privacy = TestSupport.follow(activity, yinsiActivity.class);
        assertEquals("隐私声明", ((TextView) privacy.findViewById(R.id.toolBar_title)).getText().toString());
        assertEquals(Constants.Url_YinSi, shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        // Idling the main looper between clicks lets the click debounce accept the next click.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.ll_user).performClick();
        yinsiActivity agreement = TestSupport.follow(activity, yinsiActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.toolBar_title)).getText().toString());
        assertEquals(Constants.Url_User_XieYi, shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.ll_issue).performClick();
        TestSupport.follow(activity, IssueHelpActivity.class);
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.ll_collect).performClick();
        TestSupport.follow(activity, CollectActivity.class);
    }

    @Test
    public void notificationIsPostedOnlyWithAContentIntent() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With a null content intent, the helper returns false and posts nothing. With one, it
        // returns true and posts exactly one notification carrying that intent.
        assertFalse(NotificationHelper.showNotification(context, null, null, "标题", "内容"));
        assertEquals(0, shadowOf(manager).size());
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        assertTrue(NotificationHelper.showNotification(context, open, null, "标题", "内容"));
        assertEquals(1, shadowOf(manager).size());
        // The notification is looked up under id 1, the id the helper is expected to post with.
        assertEquals(open, shadowOf(manager).getNotification(1).contentIntent);
    }

    @Test
    public void arcViewClipsItsBottomCorners() {
        // An arc height of 50px on a 200×300 view puts the curve in the bottom 50 pixels, from y =
        // 250 to y = 300.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.arcHeight, "50px").build();
        ArcView view = new ArcView(Robolectric.setupActivity(Activity.class), attrs);
        view.setImageDrawable(new android.graphics.drawable.ColorDrawable(Color.RED));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 300);
        Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // (100,200) lies above the arc band and (100,270) at its middle, so both stay red.
        // (2,290), in the bottom-left corner, must be fully transparent. (197,270), at the right
        // edge inside the band, must not be plain red.
        assertEquals(Color.RED, bitmap.getPixel(100, 200));
        assertEquals(Color.RED, bitmap.getPixel(100, 270));
        assertEquals(0, bitmap.getPixel(2, 290));
        assertNotEquals(Color.RED, bitmap.getPixel(197, 270));
    }
}
