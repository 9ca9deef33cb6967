/*
 * Robolectric tests that drive the voice-pack screens: the pack list in TabActivity with its lock
 * overlays, the unlock dialog and reward videos, opening a pack into YuyinbaoActivity, playing and
 * collecting its clips, and the collection screen with play, stop and delete. Before each test,
 * clips() resets the reward helper and gives every media source a fixed duration. packs() lays the
 * list out before row() looks up holders, because RecyclerView creates holders only for laid-out
 * positions.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrevik.mo.ad.activity.RewardVideoActivity;
import com.lorrevik.mo.ad.helper.RewardVideoHelper;
import com.lorrevik.mo.ad.util.SharedPreUtils;
import com.lorrevik.mo.db.CollectDb;
import com.lorrevik.mo.ui.activity.CollectActivity;
import com.lorrevik.mo.ui.activity.TabActivity;
import com.lorrevik.mo.ui.activity.YuyinbaoActivity;
import com.lorrevik.mo.ui.entity.Collect;
import com.qq.e.ads.PortraitADActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoicePackTest {

    @Before
    public void clips() throws ReflectiveOperationException {
        // Each test starts from a fresh RewardVideoHelper, so one test's helper is not reused by
        // the next.
        TestSupport.resetInstance(RewardVideoHelper.class);
        // Every data source, the raw clips included, reports a 500 ms duration and no preparation
        // delay (MediaInfo takes duration, then delay).
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * The 4000 px height leaves room for all nine pack rows, so each position gets a bound holder.
     */
    private static RecyclerView packs(Activity tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so a
     * position outside the laid-out area fails here with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void packsOneThreeAndSevenAreLockedUntilTheirKeyIsStored() {
        // Storing the key for pack 3 is why only packs 1 and 7 still show the overlay below.
        SharedPreUtils.getInstance().putBoolean("isLiFirst", true);
        TabActivity tab = Robolectric.setupActivity(TabActivity.class);
        RecyclerView list = packs(tab);
        assertEquals(9, list.getAdapter().getItemCount());
        for (int i = 0; i < 9; i++) {
            // For example, i = 3 expects INVISIBLE because its key was stored above, and i = 1
            // expects VISIBLE.
            int expected = i == 1 || i == 7 ? View.VISIBLE : View.INVISIBLE;
            assertEquals("pack " + i, expected, row(list, i).findViewById(R.id.iv_touming).getVisibility());
        }
        // A holder that showed a locked pack is recycled for an open one.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Binding locked pack 1 and then open pack 0 to the same holder checks that the overlay is
        // hidden again and not carried over from the earlier bind.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.iv_touming).getVisibility());

        // The fragment's view is made again while the fragment stays.
        FragmentManager fragments = tab.getSupportFragmentManager();
        Fragment packs = fragments.findFragmentById(R.id.frame_content);
        // Detaching and attaching destroys and rebuilds the fragment's view. The count must stay 9
        // and not grow when the view is built a second time.
        fragments.beginTransaction().detach(packs).commitNow();
        fragments.beginTransaction().attach(packs).commitNow();
        assertEquals(9, packs(tab).getAdapter().getItemCount());
    }

    @Test
    public void lockedPackUnlocksThroughRewardVideoAndOpenPackOpensItsClips() throws Exception {
        Activity tab = Robolectric.setupActivity(TabActivity.class);
        RecyclerView list = packs(tab);
        // Pack 1 is locked, so the click opens a dialog. Its negative button stores no key and
        // starts no activity.
        row(list, 1).findViewById(R.id.ll_yuyinbao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_negative).performClick();
        assertFalse(SharedPreUtils.getInstance().getBoolean("isGongtingFirst", false));
        assertNull(shadowOf(tab).getNextStartedActivity());
        row(list, 7).findViewById(R.id.ll_yuyinbao).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The positive button on pack 7 stores "isMengFirst" and hides that row's overlay at once.
        dialog.findViewById(R.id.button_positive).performClick();
        assertTrue(SharedPreUtils.getInstance().getBoolean("isMengFirst", false));
        assertEquals(View.INVISIBLE, row(list, 7).findViewById(R.id.iv_touming).getVisibility());
        // The positive button is expected to have started RewardVideoActivity. That intent is
        // taken here, so the next started activity checked is the one from pack 2.
        TestSupport.follow(tab, RewardVideoActivity.class);

        row(list, 2).findViewById(R.id.ll_yuyinbao).performClick();
        Intent intent = shadowOf(tab).getNextStartedActivity();
        // An open pack starts YuyinbaoActivity and passes its adapter position, here 2, as the
        // "title" extra.
        assertEquals(YuyinbaoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("title", -1));

    }

    @Test
    public void tencentRewardVideoShowsThenFinishes() throws Exception {
        Activity reward = Robolectric.setupActivity(RewardVideoActivity.class);
        // Idling runs the posted steps that lead RewardVideoActivity to start PortraitADActivity.
        ShadowLooper.idleMainLooper();
        PortraitADActivity ad = TestSupport.follow(reward.getApplication(), PortraitADActivity.class);
        assertFalse(reward.isFinishing());
        // This runs the close that PortraitADActivity posts 1500 ms after it is created, which
        // finishes both the ad and the activity that launched it.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(ad.isFinishing());
        assertTrue(reward.isFinishing());
    }

    @Test
    public void pangolinRewardVideoShowsThenFinishes() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // The pangolin path adds its ad view to host's content. The idle call runs the posted load
        // callbacks, which show it.
        RewardVideoHelper.create(host.getApplicationContext()).loadRewardVideoPangolin(host);
        ShadowLooper.idleMainLooper();
        ViewGroup content = host.findViewById(android.R.id.content);
        // The ad view is the last child of content because addContentView appends it.
        assertEquals("激励视频广告", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        assertFalse(host.isFinishing());
        // The delayed close callbacks run here, and host is expected to finish once the ad closes.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(host.isFinishing());
    }

    @Test
    public void packListsItsClipsOncePerVisitPlaysAndCollects() {
        Intent intent = new Intent().putExtra("title", 2);
        // The pack is opened twice. Both visits must list 10 clips, and only the first visit plays
        // and collects, so the list is not built up twice.
        for (int visit = 0; visit < 2; visit++) {
            ActivityController<YuyinbaoActivity> controller = Robolectric.buildActivity(YuyinbaoActivity.class,
                    intent.setClassName("com.lorrevik.mo", YuyinbaoActivity.class.getName())).setup();
            RecyclerView list = controller.get().findViewById(R.id.RecyclerView);
            assertEquals(10, list.getAdapter().getItemCount());
            if (visit == 0) {
                // measure(0, 0) passes an UNSPECIFIED size in both directions, so the list
                // measures to its content before layout.
                list.measure(0, 0);
                list.layout(0, 0, 720, 2000);
                View first = row(list, 0);
                assertEquals("别挡道 否则我就干掉你", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
                // The row click plays the clip, and the tv_collect click stores it in CollectDb.
                first.performClick();
                first.findViewById(R.id.tv_collect).performClick();
            }
            controller.destroy();
        }
        List<Collect> all = CollectDb.getInstance(Robolectric.setupActivity(Activity.class)).searAll();
        assertEquals(1, all.size());
        assertEquals("别挡道 否则我就干掉你", all.get(0).getName());
        // The type stored is the pack number from the "title" extra, 2, and the path is the raw
        // resource id.
        assertEquals(2, all.get(0).getType());
        assertEquals(R.raw.chiji1, all.get(0).getPath());
    }

    @Test
    public void collectionPlaysStopsAndDeletesAfterConfirming() throws Exception {
        CollectDb db = CollectDb.getInstance(Robolectric.setupActivity(Activity.class));
        db.insert("圣旨到", 1, R.raw.gongting8);
        db.insert("大招准备好了", 2, R.raw.chiji5);
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);
        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("宫廷语音包", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        // The 500 ms duration from clips() is under one second, so it shows as 00:00.
        assertEquals("00:00", ((TextView) first.findViewById(R.id.tv_size)).getText().toString());
        ShadowLooper.idleMainLooper();
        // After the main looper idles, row 0's frame_ad holds one child view.
        assertEquals(1, ((FrameLayout) first.findViewById(R.id.frame_ad)).getChildCount());

        // Each clip that gives way to another, playing or stopped, has its player released.
        first.findViewById(R.id.ll_collect).performClick();
        // This reads the adapter's field named "mediaPlayer", so renaming that field breaks the
        // test.
        MediaPlayer played = TestSupport.field(list.getAdapter(), "mediaPlayer");
        row(list, 1).findViewById(R.id.ll_collect).performClick();
        // Row 1 takes over from row 0: the first player is released (END) and a new player starts.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        played = TestSupport.field(list.getAdapter(), "mediaPlayer");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played).getState());
        row(list, 1).findViewById(R.id.ll_collect).performClick();
        // Clicking the playing row again stops its player without releasing it.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(played).getState());
        first.findViewById(R.id.ll_collect).performClick();
        // Row 0 then takes over from the stopped player, which is released too.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        first.findViewById(R.id.ll_collect).performClick();

        first.findViewById(R.id.iv_delete).performClick();
        // The negative button keeps both entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_negative).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        first.findViewById(R.id.iv_delete).performClick();
        // The positive button deletes row 0 ("圣旨到"), leaving only the chiji5 entry in the adapter
        // and in the database.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("大招准备好了", db.searAll().get(0).getName());
    }
}
