/*
 * Creates one shared PlayerService lazily; the method is synchronized so that concurrent first
 * calls still get the same instance.
 */
package com.iflytek.uvoice.helper;

import com.iflytek.musicplayer.PlayerService;

/**
 * Hands out the app's one player.
 */
public class PlayerServiceHelper {
    private static PlayerService playerService;

    public static synchronized PlayerService getPlayerService() {
        if (playerService == null) {
            playerService = new PlayerService();
        }
        return playerService;
    }
}
