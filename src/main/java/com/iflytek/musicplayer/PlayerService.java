/*
 * Holds at most one MediaPlayer. play() either toggles pause on the current item, or releases the
 * old player and prepares a new one asynchronously. Every state change goes through setState, so
 * the single listener sees each one.
 */
package com.iflytek.musicplayer;

import android.media.MediaPlayer;

import com.iflytek.musicplayer.player.PlayerState;

import java.io.IOException;

/**
 * Plays one PlayItem at a time through MediaPlayer and reports each change of state.
 */
public class PlayerService {

    /**
     * Receives every state that setState records, including passing ones such as PREPARE.
     */
    public interface Listener {
        void onStateChanged(PlayerState state);
    }

    private MediaPlayer player;
    private PlayItem playItem;
    private PlayerState state = PlayerState.IDLE;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    /**
     * Plays item; the item already playing pauses, and a paused one goes on.
     */
    public void play(PlayItem item) {
        // Items are compared by reference, so a caller toggles only by passing back the same
        // PlayItem that getPlayItem() returns; an equal but new object starts over.
        if (item == playItem && state == PlayerState.PLAYING) {
            player.pause();
            setState(PlayerState.PAUSED);
            return;
        }
        if (item == playItem && state == PlayerState.PAUSED) {
            player.start();
            setState(PlayerState.PLAYING);
            return;
        }
        // The previous player is released before a new one takes its place, so two players from
        // this service never play at once.
        if (player != null) {
            player.release();
        }
        playItem = item;
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // PREPARE is reported only in passing: listeners see it immediately followed by
                // PLAYING.
                setState(PlayerState.PREPARE);
                mp.start();
                setState(PlayerState.PLAYING);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(PlayerState.STOPPED);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                setState(PlayerState.STOPPED);
                return true;
            }
        });
        // OPENING is reported before the data source is set, so a listener can show loading while
        // prepareAsync() works.
        setState(PlayerState.OPENING);
        try {
            player.setDataSource(item.url);
            player.prepareAsync();
        } catch (IOException e) {
            setState(PlayerState.STOPPED);
        }
    }

    private void setState(PlayerState state) {
        this.state = state;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public PlayItem getPlayItem() {
        return playItem;
    }

    public PlayerState getPlayState() {
        return state;
    }

    public int getPlayPercent() {
        if (player == null || player.getDuration() <= 0) {
            return 0;
        }
        // Integer percent: 45000 ms played of 180000 ms gives 4500000 / 180000, which is 25.
        return player.getCurrentPosition() * 100 / player.getDuration();
    }
}
