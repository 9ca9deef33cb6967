/*
 * Checks the voice-service home page, its cache and the audio sample tabs under Robolectric
 * against a local UvoiceServer. Before each test, the service address in Constants is pointed at
 * the server. The server is seeded with two home banners, one topic banner and two works, and
 * every MediaPlayer reports 2000 ms of media. After each test the address is restored and the
 * server stopped, because Constants is static and shared between tests. The tests host fragments
 * in a bare activity, wait for text to appear, and then read texts out of the view tree by id.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.iflytek.uvoice.helper.PlayButton;
import com.iflytek.uvoice.res.AVSampleTabFragment;
import com.iflytek.uvoice.res.CommonH5Activity;
import com.iflytek.uvoice.res.WorksPlayActivity;
import com.iflytek.uvoice.res.home.HomeFragment;
import com.lorrevik.mo.ad.util.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import standin.UvoiceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private UvoiceServer server;
    /**
     * Captured at construction, before start replaces it, so stop can put the original address
     * back for the next test.
     */
    private final String url = Constants.UVOICE_URL;
    /**
     * Counts the requests that ask for the topic tag, so a test can check that a single load
     * fetches topics exactly once.
     */
    private final AtomicInteger topicRequests = new AtomicInteger();

    @Before
    public void start() throws Exception {
        // The subclass only observes: each request is passed on to the server's own answer, so the
        // seeded data is served unchanged.
        server = new UvoiceServer() {
            @Override
            protected String[] answer(String path, Map<String, String> query, String body) {
                // Reads the tag field from the JSON request body; putting the constant first means
                // a request with no tag simply isn't counted.
                if ("APP首页专题".equals(JSON.parseObject(body).getString("tag"))) {
                    topicRequests.incrementAndGet();
                }
                return super.answer(path, query, body);
            }
        };
        Constants.UVOICE_URL = server.url("/api");
        server.addBanner("APP首页", "b1", "新年活动", "http://uvoice.test/new-year");
        server.addBanner("APP首页", "b2", "视频教程", "http://uvoice.test/video");
        server.addBanner("APP首页专题", "c1", "节日祝福", "uvoice://topic/1");
        server.addWorks("1", "w1", "生日快乐", "http://uvoice.test/w1.mp3");
        server.addWorks("2", "w2", "新年好", "http://uvoice.test/w2.mp3");
        // Every data source reports a 2000 ms duration and a 100 ms preparation delay, and the
        // play test's timings are built on both numbers.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(2000, 100));
    }

    @After
    public void stop() {
        Constants.UVOICE_URL = url;
        server.stop();
    }

    /**
     * commitNow adds the fragment synchronously, so its views exist when this returns.
     */
    private static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** The texts of the views tagged under id, in page order. */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        // Only TextViews count; with View.NO_ID it collects every TextView that has no id, as the
        // sample-tab test does.
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Lets the other requests of a refresh come in too. */
    private static void idleFor(long millis) throws InterruptedException {
        // Works in 20 ms slices: 300 ms gives 15 rounds of a real sleep plus a 20 ms advance of
        // the paused looper, so network threads and posted UI work both move forward. Integer
        // division drops any remainder under 20 ms.
        for (int i = 0; i < millis / 20; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * The user pulls the page down: its scroll animation can't run on a paused looper, so the
     * layout's handler is told the pull is done, as the layout would.
     */
    private static void pullDown(AppCompatActivity activity) throws ReflectiveOperationException {
        PtrFrameLayout refresh = activity.findViewById(R.id.rotate_header_web_view_frame);
        // mPtrHandler is private to PtrFrameLayout and is read through reflection, so renaming it
        // in the library makes this helper throw NoSuchFieldException.
        Field handler = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        handler.setAccessible(true);
        ((PtrHandler) handler.get(refresh)).onRefreshBegin(refresh);
    }

    /**
     * The first load shows one banner text, the topic and one works card, and tapping the banner
     * opens CommonH5Activity with its link and title. After the server's data is replaced by a
     * single new banner, a pull refresh shows only that banner and drops the topic and works
     * cards.
     */
    @Test
    public void homeShowsTheCardsFromTheServerAndARefreshReplacesThem() throws Exception {
        AppCompatActivity activity = host(new HomeFragment());
        LinearLayout content = activity.findViewById(R.id.ll_sc_content);
        TestSupport.waitUntil(() -> !texts(content, R.id.home_banner_item).isEmpty());
        // The extra 300 ms lets the topic and works answers, which arrive separately from the
        // banner, fill in too.
        idleFor(300);
        // The banner, topic and works cards, with a divider between each two.
        assertEquals(5, content.getChildCount());
        assertEquals(java.util.Arrays.asList("新年活动"), texts(content, R.id.home_banner_item));
        assertEquals(java.util.Arrays.asList("节日祝福"), texts(content, R.id.home_category_item));
        assertEquals(1, texts(content, R.id.home_works_item).size());
        // Exactly one topic request over the first load; a second would mean the page fetched it
        // twice.
        assertEquals(1, topicRequests.get());

        // The banner card is child 0, ahead of the dividers and the other cards.
        View banner = content.getChildAt(0).findViewById(R.id.home_banner_item);
        banner.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://uvoice.test/new-year", page.getStringExtra("link_url"));
        assertEquals("新年活动", page.getStringExtra("title"));

        // clear removes all seeded data, so after the refresh the server knows only the new banner
        // and has nothing to return for topics or works.
        server.clear();
        server.addBanner("APP首页", "b3", "春季活动", "http://uvoice.test/spring");
        pullDown(activity);
        TestSupport.waitUntil(() -> texts(content, R.id.home_banner_item).contains("春季活动"));
        idleFor(300);
        assertEquals(java.util.Arrays.asList("春季活动"), texts(content, R.id.home_banner_item));
        // Empty answers remove the old cards instead of leaving them in place.
        assertTrue(texts(content, R.id.home_category_item).isEmpty());
        assertTrue(texts(content, R.id.home_works_item).isEmpty());
    }

    /**
     * After one full load, a second HomeFragment shows the banner and topic texts straight from
     * the cache.
     */
    @Test
    public void cachedCardsShowBeforeTheServerAnswers() throws Exception {
        AppCompatActivity first = host(new HomeFragment());
        LinearLayout content = first.findViewById(R.id.ll_sc_content);
        TestSupport.waitUntil(() -> !texts(content, R.id.home_category_item).isEmpty());
        idleFor(300);

        // The checks run immediately after commitNow with no waiting, so the texts can only come
        // from what the first load stored.
        AppCompatActivity second = host(new HomeFragment());
        LinearLayout cached = second.findViewById(R.id.ll_sc_content);
        assertEquals(java.util.Arrays.asList("新年活动"), texts(cached, R.id.home_banner_item));
        assertEquals(java.util.Arrays.asList("节日祝福"), texts(cached, R.id.home_category_item));
    }

    /**
     * With the server stopped, a pull refresh fails. The page is rebuilt from the cards it already
     * held, and a new HomeFragment still reads all three cards from the cache, so the failure
     * clears neither the screen nor the stored data.
     */
    @Test
    public void aRefreshThatFailsKeepsTheCardsAndTheCache() throws Exception {
        AppCompatActivity activity = host(new HomeFragment());
        LinearLayout content = activity.findViewById(R.id.ll_sc_content);
        TestSupport.waitUntil(() -> !texts(content, R.id.home_works_item).isEmpty());
        idleFor(300);
        // Keeps the first child so the wait below can tell, by identity, when the page has been
        // rebuilt.
        View shown = content.getChildAt(0);

        // With the server stopped, every request of the refresh fails.
        server.stop();
        pullDown(activity);
        // The refresh ends: the page is built anew from what it held.
        TestSupport.waitUntil(() -> content.getChildAt(0) != shown);
        idleFor(300);
        assertEquals(java.util.Arrays.asList("新年活动"), texts(content, R.id.home_banner_item));
        assertEquals(java.util.Arrays.asList("节日祝福"), texts(content, R.id.home_category_item));
        assertEquals(1, texts(content, R.id.home_works_item).size());

        // This fragment has no server to reach, so after 300 ms of idling its cards can only come
        // from the cache.
        LinearLayout cached = host(new HomeFragment()).findViewById(R.id.ll_sc_content);
        idleFor(300);
        assertEquals(java.util.Arrays.asList("新年活动"), texts(cached, R.id.home_banner_item));
        assertEquals(java.util.Arrays.asList("节日祝福"), texts(cached, R.id.home_category_item));
        assertEquals(1, texts(cached, R.id.home_works_item).size());
    }

    /**
     * The works card's PlayButton goes from the start icon to loading, then to the pause icon with
     * progress. It returns to start on pause, goes back to pause on resume, and shows start again
     * once the 2000 ms clip ends.
     */
    @Test
    public void aWorkPlaysAndItsButtonFollowsThePlayer() throws Exception {
        AppCompatActivity activity = host(new HomeFragment());
        LinearLayout content = activity.findViewById(R.id.ll_sc_content);
        TestSupport.waitUntil(() -> !texts(content, R.id.home_works_item).isEmpty());
        idleFor(300);
        PlayButton button = content.findViewById(R.id.home_works_play);
        // The button's children are read by index as icon, progress and loading, so a reordered
        // layout breaks these casts and checks.
        ImageView icon = (ImageView) button.getChildAt(0);
        View progress = button.getChildAt(1);
        View loading = button.getChildAt(2);
        assertEquals(R.drawable.list_play_start, shadowOf(icon.getDrawable()).getCreatedFromResId());

        button.performClick();
        // Right after the tap the player is still inside its 100 ms preparation, so only the
        // loading view is visible.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // 150 ms is past the 100 ms preparation delay, so playback has started.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.list_play_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());

        // The second tap pauses and the third resumes, each switching the icon at once.
        button.performClick();
        assertEquals(R.drawable.list_play_start, shadowOf(icon.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertEquals(R.drawable.list_play_pause, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // 3000 ms is past the 2000 ms duration, so completion has fired and the button is back on
        // its start icon.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.list_play_start, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * The sample tabs hide the video tab and keep a single page. A works title from the server
     * appears in that page, and tapping it opens WorksPlayActivity.
     */
    @Test
    public void sampleTabsShowTheAudioSamplesAndHideVideo() throws Exception {
        AppCompatActivity activity = host(new AVSampleTabFragment());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_videotab).getVisibility());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        // View.NO_ID collects the TextViews without an id inside the pager, which is where the
        // works titles appear.
        TestSupport.waitUntil(() -> texts(pager, View.NO_ID).contains("生日快乐"));
        TextView row = null;
        // getTouchables returns only views that accept touches, so a match is a row that can be
        // clicked.
        for (View v : pager.getTouchables()) {
            if (v instanceof TextView && "生日快乐".equals(((TextView) v).getText().toString())) {
                row = (TextView) v;
            }
        }
        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorksPlayActivity.class.getName(), play.getComponent().getClassName());
    }
}
