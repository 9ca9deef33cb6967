package com.iflytek.musicplayer;

/**
 * One sound for the player, by its address.
 */
public class PlayItem {
    /**
     * PlayerService compares items by identity, not by this url.
     */
    public final String url;

    public PlayItem(String url) {
        this.url = url;
    }
}
