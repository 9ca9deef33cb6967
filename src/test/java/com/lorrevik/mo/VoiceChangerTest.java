/*
 * Exercises the audio import list, the native voice change, the change screen's preview, and
 * saving a changed clip under Robolectric. setUp writes a one-second WAV to external storage and
 * makes ShadowMediaPlayer report 1000 ms for that path and 0 for any other. Media is registered
 * under MediaStore's authority so the import screen reads fixed rows. The title and save helpers
 * drive ChangeActivity's dialogs. A save is observed through the RecorderEvent posted on the
 * default EventBus and through the file written to disk. Idling after each test resets the click
 * debounce.
 */
package com.lorrevik.mo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevik.mo.ui.activity.ChangeActivity;
import com.lorrevik.mo.ui.activity.DaoruActivity;
import com.lorrevik.mo.ui.event.RecorderEvent;
import com.lorrevik.mo.utils.ChangeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class VoiceChangerTest {

    private File voice;

    /** A mono 16-bit 8 kHz WAV of the given length whose samples count up. */
    static File wav(File file, int millis) throws IOException {
        // At 8000 Hz there are 8 frames per millisecond, so 1000 ms gives 8000 frames. With two
        // bytes per frame, that is 16000 data bytes after the 44-byte header.
        int frames = 8 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * frames).order(ByteOrder.LITTLE_ENDIAN);
        // A canonical PCM header: RIFF size 36 + data bytes, a 16-byte fmt chunk, format 1, one
        // channel, 8000 Hz, byte rate 16000 (8000 × 2), block align 2 and 16 bits. Last comes the
        // data chunk size. WAV fields are little-endian, hence the buffer order.
        b.put("RIFF".getBytes()).putInt(36 + 2 * frames).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * frames);
        for (int i = 0; i < frames; i++) {
            // The counter is cast to short, so in a 5000 ms file (40000 frames) it wraps past
            // 32767. Only the byte-for-byte copy is compared, so that does not matter.
            b.putShort((short) i);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        voice = wav(new File(Environment.getExternalStorageDirectory(), "voice.wav"), 1000);
        String known = voice.getPath();
        // Only the file written above reports a duration (1000 ms), so any other path, such as
        // /x/none.wav, reads as length 0 to the player.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) ->
                new ShadowMediaPlayer.MediaInfo(source.equals(DataSource.toDataSource(known)) ? 1000 : 0, 0));
    }

    /** Lets ButterKnife's debounce, shared by all bindings, take clicks again. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Serves the same five rows whatever is asked. Values follow the order of the requested
     * projection, and durations are strings: 59999 is under a minute, 60000 is exactly one minute,
     * one is null, and the last comes after it.
     */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"短的", "59999", "a", 1, Environment.getExternalStorageDirectory() + "/voice.wav"});
            cursor.addRow(new Object[]{"一分钟", "60000", "b", 2, "/x/long.wav"});
            cursor.addRow(new Object[]{"更短", "1000", "c", 3, Environment.getExternalStorageDirectory() + "/voice.wav"});
            cursor.addRow(new Object[]{"无时长", null, "d", 4, "/x/none.wav"});
            cursor.addRow(new Object[]{"之后", "10", "e", 5, "/x/after.wav"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void importListsAudioUnderAMinuteAndOpensTheChanger() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the import screen's media query to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        DaoruActivity activity = Robolectric.setupActivity(DaoruActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView_daoru);
        list.measure(0, 0);
        list.layout(0, 0, 720, 2000);
        // A row with no duration is passed over, and the short clip after it is still listed.
        assertEquals(3, list.getAdapter().getItemCount());
        // Three rows remain: the two clips under a minute plus the short one after the
        // null-duration row. The 60000 ms clip is not listed.
        assertEquals("之后", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("短的", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // 59999 ms is shown as "00:59", so this display drops the fraction of a second.
        assertEquals("00:59", ((TextView) first.findViewById(R.id.tv_duration)).getText().toString());
        // The player each bound row prepares is not left holding its resources.
        MediaPlayer prepared = TestSupport.field(list.getAdapter(), "mediaPlayer");
        // END is the state MediaPlayer enters after release(). The field is private, so it is read
        // reflectively.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(prepared).getState());
        // The click passes the row's path under the "path" extra to ChangeActivity and finishes
        // the import screen.
        first.findViewById(R.id.ll_library).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(voice.getPath(), intent.getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeChangePlaysForTheSoundsLengthUntilStopped() throws Exception {
        // change blocks until playback ends. With gaoguai, the one-second clip is expected to
        // finish in 550 to 950 ms, faster than its length.
        long start = System.currentTimeMillis();
        ChangeUtils.change(voice.getPath(), ChangeUtils.gaoguai, 0);
        long faster = System.currentTimeMillis() - start;
        assertTrue("played " + faster, faster >= 550 && faster < 950);

        File longer = wav(new File(voice.getParent(), "long.wav"), 5000);
        // The five-second clip runs on its own thread because change blocks. It is still playing
        // at 300 ms, and stop() must end it within a second.
        Thread player = new Thread(() -> ChangeUtils.change(longer.getPath(), ChangeUtils.zhengchang, 0));
        player.start();
        Thread.sleep(300);
        assertTrue(player.isAlive());
        ChangeUtils.stop();
        player.join(1000);
        assertFalse(player.isAlive());
    }

    /**
     * Builds ChangeActivity on the one-second clip, passed in the "path" extra.
     */
    private ChangeActivity changer() {
        return Robolectric.buildActivity(ChangeActivity.class, new Intent()
                .setClassName("com.lorrevik.mo", ChangeActivity.class.getName())
                .putExtra("path", voice.getPath())).setup().get();
    }

    /**
     * Compares the resource a drawable was created from, which tells the play icon from the stop
     * icon.
     */
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewPlaysAndStops() throws Exception {
        ChangeActivity activity = changer();
        TextView duration = activity.findViewById(R.id.tv_duration);
        // Position over length. The length is the 1000 ms the media info provider reports, shown
        // as whole seconds.
        assertEquals("00:00/00:01", duration.getText().toString());
        ImageView play = activity.findViewById(R.id.iv_play);
        play.performClick();
        assertEquals(R.drawable.icon_stop, image(play));
        // When the clip ends, the icon returns to play and the position reads the full second.
        TestSupport.waitUntil(() -> image(play) == R.drawable.icon_play);
        assertEquals("00:01/00:01", duration.getText().toString());

        // Idling lets the debounce take the next click. The second click starts playback and the
        // third stops it at once.
        ShadowLooper.idleMainLooper();
        play.performClick();
        assertEquals(R.drawable.icon_stop, image(play));
        ShadowLooper.idleMainLooper();
        play.performClick();
        assertEquals(R.drawable.icon_play, image(play));

        // An effect chosen while playing stops the clip at once and plays it again a second
        // later, without holding the screen meanwhile.
        ChangeActivity other = changer();
        ImageView otherPlay = other.findViewById(R.id.iv_play);
        otherPlay.performClick();
        RecyclerView effects = other.findViewById(R.id.recyclerView);
        effects.measure(0, 0);
        effects.layout(0, 0, 720, 1000);
        effects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_change).performClick();
        assertEquals(R.drawable.icon_play, image(otherPlay));
        // Advancing the looper clock by one second runs the delayed replay, which turns the icon
        // back to stop.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.drawable.icon_stop, image(otherPlay));
    }

    public static class Recorded {
        RecorderEvent event;

        @Subscribe
        public void on(RecorderEvent event) {
            this.event = event;
        }
    }

    /**
     * Opens the title dialog, types the text and confirms. Idling lets the dialog's result reach
     * the title view before the caller reads it.
     */
    private static void title(ChangeActivity activity, String title) {
        activity.findViewById(R.id.ll_edit).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.message)).setText(title);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Saving asks for confirmation first; the positive button confirms it.
     */
    private static void save(ChangeActivity activity) {
        activity.findViewById(R.id.ll_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void saveWritesTheChangedVoiceWithTheChosenEffect() throws Exception {
        // Puts a clip in ChangeV first. The refusal test shows that a save with no existing
        // recording there is turned away.
        wav(new File(Environment.getExternalStorageDirectory(), "ChangeV/old.wav"), 10);
        // The output is expected at this relative path. It is deleted first so the wait below sees
        // only this run's file.
        File out = new File("sdcard/ChangeV/demo.wav");
        out.getParentFile().mkdirs();
        out.delete();
        Recorded recorded = new Recorded();
        EventBus.getDefault().register(recorded);
        try {
            ChangeActivity activity = changer();
            title(activity, "demo");
            assertEquals("demo", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            RecyclerView effects = activity.findViewById(R.id.recyclerView);
            effects.measure(0, 0);
            effects.layout(0, 0, 720, 1000);
            // The effect at position 3 is expected to send jingsong and position 4 gaoguai, as the
            // event assertions show.
            effects.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_change).performClick();
            save(activity);
            assertEquals("成功保存至作品库！", ShadowToast.getTextOfLatestToast());
            assertEquals(ChangeUtils.jingsong, recorded.event.getType());
            assertEquals(voice.getPath(), recorded.event.getPath());
            // The file is written off the main thread, so the test waits until it reaches the
            // source's length. The bytes must then match the source exactly.
            TestSupport.waitUntil(() -> out.length() == voice.length());
            byte[] written = Files.readAllBytes(out.toPath());
            assertArrayEquals(Files.readAllBytes(voice.toPath()), written);

            recorded.event = null;
            effects.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_change).performClick();
            save(activity);
            assertEquals(ChangeUtils.gaoguai, recorded.event.getType());
        } finally {
            // Unregistering in finally keeps the subscriber from staying on the process-wide
            // default bus after the test.
            EventBus.getDefault().unregister(recorded);
        }
    }

    @Test
    public void saveIsRefusedWithoutTitleFolderOrAudio() throws Exception {
        ChangeActivity activity = changer();
        // The three refusals come in order: no title, then no saved recording in the folder, then
        // a clip whose reported duration is 0.
        activity.findViewById(R.id.ll_save).performClick();
        assertEquals("请先编辑标题！", ShadowToast.getTextOfLatestToast());
        // Lets the debounce accept the next click.
        ShadowLooper.idleMainLooper();

        title(activity, "demo");
        save(activity);
        assertEquals("请先至少保存一个录音或语音包！", ShadowToast.getTextOfLatestToast());

        ChangeActivity silent = Robolectric.buildActivity(ChangeActivity.class, new Intent()
                .setClassName("com.lorrevik.mo", ChangeActivity.class.getName())
                .putExtra("path", "/x/none.wav")).setup().get();
        title(silent, "demo");
        save(silent);
        assertEquals("请先录音或者导入音频", ShadowToast.getTextOfLatestToast());
    }
}
