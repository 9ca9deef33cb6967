/*
 * Follows app start from the permission request to the main screen. LauncherActivity requests four
 * permissions, and depending on the answers it finishes, opens the app's settings page, or queries
 * a switch URL and starts the Tencent splash. The splash screens then hand off to TabActivity,
 * whose tabs swap fragments. Before each test, start points the switch and news URLs at local
 * servers. The three static Constants fields are captured at construction and restored afterward,
 * because the switch answer writes AD_JRTT_OFF. Each started activity is read from the
 * application's shadow and built with TestSupport.follow.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.lorrevik.mo.ad.activity.SplashBaiduActivity;
import com.lorrevik.mo.ad.activity.SplashJrttActivity;
import com.lorrevik.mo.ad.activity.SplashTencentActivity;
import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ui.activity.ChangeActivity;
import com.lorrevik.mo.ui.activity.LauncherActivity;
import com.lorrevik.mo.ui.activity.TabActivity;
import com.lorrevik.mo.ui.fragment.NewsFragment;
import com.lorrevik.mo.ui.fragment.SettingFragment;
import com.lorrevik.mo.ui.fragment.YunyinbaoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.NewsServer;
import standin.SwitchServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Order matters: launch pairs each result with a permission by index, so (G, G, D, G) denies
     * only RECORD_AUDIO.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION};

    private SwitchServer switches;
    private NewsServer news;
    private final String offUrl = Constants.OFF_URL;
    private final String newsUrl = Constants.NEWS_URL;
    /**
     * The switch response writes this static flag, so it is saved here and restored in stop to
     * keep one test's answer out of the next.
     */
    private final boolean jrttOff = Constants.AD_JRTT_OFF;
    private Application app;

    @Before
    public void start() throws Exception {
        switches = new SwitchServer();
        news = new NewsServer();
        Constants.OFF_URL = switches.url("/switch");
        Constants.NEWS_URL = news.url("/toutiao/index");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        Constants.OFF_URL = offUrl;
        Constants.NEWS_URL = newsUrl;
        Constants.AD_JRTT_OFF = jrttOff;
        switches.stop();
        news.stop();
        ShadowLooper.idleMainLooper();
    }

    /** Answers the launcher's permission request as the user would. */
    private LauncherActivity launch(int... results) throws Exception {
        // On Robolectric, requesting permissions is recorded as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Taking it off the queue with getNextStartedActivity keeps it
        // from being mistaken for the next real screen.
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        // The code 200 is passed as the request code the launcher is expected to handle. The
        // results stand for the user's answers.
        launcher.onRequestPermissionsResult(200, PERMISSIONS, results);
        return launcher;
    }

    /**
     * Short names for the results passed to launch.
     */
    private static final int G = PackageManager.PERMISSION_GRANTED;
    private static final int D = PackageManager.PERMISSION_DENIED;

    @Test
    public void wholeStartReachesTheMainScreen() throws Exception {
        // A switch status of 1 is expected to set AD_JRTT_OFF to true. Status 0, and a failed
        // switch call, both leave it false.
        switches.status = 1;
        Constants.AD_JRTT_OFF = false;
        launch(G, G, G, G);
        // The switch request runs in the background, and the splash starts only after it answers.
        // peek polls without consuming the intent, so follow can still take it.
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(Constants.AD_JRTT_OFF);
        SplashTencentActivity splash = TestSupport.follow(app, SplashTencentActivity.class);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_holder).getVisibility());
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.adsRl)).getChildCount());
        // Runs delayed UI tasks at once, including the splash's timed hand-off, so TabActivity
        // starts without waiting in real time.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        TestSupport.follow(app, TabActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void switchOffAndFailedSwitchCallStillGoOn() throws Exception {
        switches.status = 0;
        launch(G, G, G, G);
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse(Constants.AD_JRTT_OFF);
        TestSupport.follow(app, SplashTencentActivity.class);

        // The second launch in this test makes the switch request fail. Start must still reach the
        // splash, and the flag stays false.
        switches.failing = true;
        launch(G, G, G, G);
        TestSupport.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse(Constants.AD_JRTT_OFF);
        TestSupport.follow(app, SplashTencentActivity.class);
    }

    @Test
    public void deniedPermissionFinishesOrOpensSettings() throws Exception {
        // When the system would show a rationale, the user can be asked again, so the launcher
        // only finishes. When it would not, the denial is final and the app details settings for
        // this package are opened.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        LauncherActivity askAgain = launch(G, G, D, G);
        assertTrue(askAgain.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        LauncherActivity never = launch(G, G, D, G);
        assertTrue(never.isFinishing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.lorrevik.mo", settings.getData().toString());
        // Waits and idles to confirm that nothing further starts after the settings intent.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void baiduSplashReachesTheMainScreenOrSettingsWhenDenied() throws Exception {
        // With these three granted, the Baidu splash asks for nothing, hides its holder and hands
        // off to TabActivity once delayed tasks run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashBaiduActivity splash = Robolectric.setupActivity(SplashBaiduActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, splash.findViewById(R.id.splash_holder).getVisibility());
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        TestSupport.follow(app, TabActivity.class);

        // Once coarse location is denied, the splash requests it with code 1000. A denied answer
        // opens app settings and finishes the splash.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashBaiduActivity denied = Robolectric.setupActivity(SplashBaiduActivity.class);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        denied.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{D});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void jrttSplashReachesTheMainScreenFullScreenAndExpress() throws Exception {
        // Runs both layouts. is_express picks the board container for express and the full-screen
        // one otherwise, and each must hold exactly one ad view and be visible.
        for (boolean express : new boolean[]{false, true}) {
            Intent intent = new Intent().setClassName("com.lorrevik.mo", SplashJrttActivity.class.getName()).putExtra("is_express", express);
            SplashJrttActivity splash = Robolectric.buildActivity(SplashJrttActivity.class, intent).setup().get();
            ShadowLooper.idleMainLooper();
            ViewGroup shown = splash.findViewById(express ? R.id.splash_container_board : R.id.splash_container);
            assertEquals(1, shown.getChildCount());
            assertEquals(View.VISIBLE, splash.findViewById(express ? R.id.ll_splash_container_board : R.id.splash_container).getVisibility());
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            TestSupport.follow(app, TabActivity.class);
            assertTrue(splash.isFinishing());
        }
    }

    /**
     * Idles first so the fragment transaction a tab click posts has been committed before the
     * lookup.
     */
    private static Fragment shown(TabActivity tab) {
        ShadowLooper.idleMainLooper();
        return tab.getSupportFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void mainScreenSwitchesTabsAndOpensTheChanger() throws Exception {
        TabActivity tab = Robolectric.setupActivity(TabActivity.class);
        assertTrue(shown(tab) instanceof YunyinbaoFragment);
        tab.findViewById(R.id.tab_news).performClick();
        assertTrue(shown(tab) instanceof NewsFragment);
        tab.findViewById(R.id.tab_setting).performClick();
        assertTrue(shown(tab) instanceof SettingFragment);
        tab.findViewById(R.id.tab_yuyinbao).performClick();
        assertTrue(shown(tab) instanceof YunyinbaoFragment);
        // The home tab's list is expected to hold nine items.
        assertEquals(9, ((android.support.v7.widget.RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        tab.findViewById(R.id.tab_change).performClick();
        // Unlike the other tabs, the change tab starts ChangeActivity instead of swapping the
        // fragment.
        assertEquals(ChangeActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }
}
