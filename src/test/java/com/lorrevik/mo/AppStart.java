/*
 * Drives a launch under Robolectric, from LauncherActivity to TabActivity, and records what it
 * shows. It points the switch and news addresses in Constants at two local servers and creates
 * LauncherActivity. It grants the permissions from the request that activity starts and reports
 * them as granted. It then keeps running the UI looper until the current screen starts another
 * activity, builds that one, and repeats until a TabActivity appears. The last screen's decor view
 * is drawn into a bitmap and written as a PNG.
 */
package com.lorrevik.mo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorrevik.mo.ad.util.Constants;
import com.lorrevik.mo.ui.activity.LauncherActivity;
import com.lorrevik.mo.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.NewsServer;
import standin.SwitchServer;

/**
 * Starts the app as a user does, with Robolectric as the Android host and the stand-in servers on
 * loopback: grants the permissions asked for, follows the started activities until TabActivity
 * shows, prints each screen and saves a PNG of the last one to target/start.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Both servers exist before Constants is changed, so their addresses replace the URLs the
        // activities read.
        SwitchServer switches = new SwitchServer();
        NewsServer news = new NewsServer();
        // One article in the "top" category, so the news screen has a row to draw.
        news.add("top", "示例新闻", "示例作者", "http://news.example/1");
        Constants.OFF_URL = switches.url("/switch");
        Constants.NEWS_URL = news.url("/toutiao/index");
        Application app = RuntimeEnvironment.getApplication();

        Activity screen = Robolectric.setupActivity(LauncherActivity.class);
        System.out.println("screen: " + screen.getClass().getName());
        // Robolectric records activity starts instead of running them; the first recorded start is
        // taken as the permission request.
        Intent request = shadowOf(app).getNextStartedActivity();
        String[] permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app).grantPermissions(permissions);
        // A fresh int[] holds only zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] granted = new int[permissions.length];
        screen.onRequestPermissionsResult(200, permissions, granted);
        while (!(screen instanceof TabActivity)) {
            Intent next = null;
            // Polls up to 500 times at 20 ms each, about ten seconds per screen, running
            // main-thread work between polls so answers from background threads can lead to the
            // next start.
            for (int i = 0; i < 500 && next == null; i++) {
                Thread.sleep(20);
                ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null) {
                throw new AssertionError("no screen follows " + screen.getClass().getName());
            }
            // Each next screen is built from the recorded Intent, so its extras reach it, and
            // setup takes it through create, start and resume.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("screen: " + screen.getClass().getName());
        }
        // Runs pending main-thread work so the final screen has settled before it is drawn.
        ShadowLooper.idleMainLooper();
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the run; PNG is lossless, so
        // the quality value of 100 is ignored.
        File png = new File("start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
        switches.stop();
        news.stop();
    }
}
