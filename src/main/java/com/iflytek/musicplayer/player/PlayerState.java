/*
 * The states PlayerService reports, starting from IDLE before anything has played.
 */
package com.iflytek.musicplayer.player;

public enum PlayerState {
    IDLE, OPENING, PREPARE, PLAYING, PAUSED, STOPPED
}
