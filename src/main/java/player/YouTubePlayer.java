package player;

/**
 * A YouTube player shown in a web view, named to its listeners when its state changes; the
 * calls that load and cue videos go to its web bridge.
 */
public interface YouTubePlayer {
}
