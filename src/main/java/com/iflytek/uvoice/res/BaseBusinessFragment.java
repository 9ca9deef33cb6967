/*
 * Adds to BaseFragment a main-looper handler that forwards messages to an overridable
 * handleMessage, a startActivity with a fade transition, and a bridge to the shared PlayerService.
 * playAudio registers this fragment as the player's listener, and onStateChanged passes each state
 * to its own hook. onDestroy clears pending messages and unregisters the listener only if this
 * fragment still holds it.
 */
package com.iflytek.uvoice.res;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.commonactivity.BaseFragment;
import com.iflytek.musicplayer.PlayItem;
import com.iflytek.musicplayer.PlayerService;
import com.iflytek.musicplayer.player.PlayerState;
import com.iflytek.uvoice.helper.PlayerServiceHelper;

/**
 * A screen's fragment with a main-thread handler, animated screen changes and the app's player.
 */
public class BaseBusinessFragment extends BaseFragment implements PlayerService.Listener {

    /**
     * Set in onAttach; startActivityWithAnim depends on it, so call that method only while the
     * fragment is attached.
     */
    protected Activity activity;

    protected final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseBusinessFragment.this.handleMessage(msg);
        }
    };

    /**
     * The list position of the item last played from here, and its PlayItem.
     */
    protected int playingItemPosition = -1;
    protected PlayItem currentPlayItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    protected void handleMessage(Message msg) {
    }

    protected void startActivityWithAnim(Intent intent) {
        startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    protected void onRefreshFinished() {
    }

    /**
     * Plays url; the item already playing pauses, and a paused one goes on.
     */
    protected void playAudio(String url, int position, int pagerPosition) {
        PlayerService service = PlayerServiceHelper.getPlayerService();
        PlayItem item = service.getPlayItem();
        // Reusing the service's current PlayItem for the same url keeps the same reference that
        // PlayerService compares, so a second tap pauses instead of restarting.
        if (item == null || !url.equals(item.url)) {
            item = new PlayItem(url);
        }
        playingItemPosition = position;
        currentPlayItem = item;
        // This replaces the previous listener, so only the fragment that played last is told of
        // later states.
        service.setListener(this);
        service.play(item);
    }

    @Override
    public void onStateChanged(PlayerState state) {
        switch (state) {
            case OPENING:
                onPlayerOpening();
                break;
            case PREPARE:
                onPlayerPrepared();
                break;
            case PLAYING:
                onPlayerPlaying();
                break;
            case PAUSED:
                onPlayerPaused();
                break;
            // Both STOPPED and IDLE end up here.
            default:
                onPlayerStopped();
                break;
        }
    }

    protected void onPlayerOpening() {
    }

    protected void onPlayerPrepared() {
    }

    protected void onPlayerPlaying() {
    }

    protected void onPlayerPaused() {
    }

    protected void onPlayerStopped() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        PlayerService service = PlayerServiceHelper.getPlayerService();
        // Another fragment may have taken over the listener since then, and its registration must
        // stay in place.
        if (service.getListener() == this) {
            service.setListener(null);
        }
    }
}
