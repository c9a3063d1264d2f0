/*
 * Seven player states in declared order, with UNKNOWN first and VIDEO_CUED last.
 */
package player;

public enum PlayerState {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED
}
