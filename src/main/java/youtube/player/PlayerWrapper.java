/*
 * Holds a single YouTubePlayerViewCore reference, set once at construction.
 */
package youtube.player;

public final class PlayerWrapper {
    public final YouTubePlayerViewCore player;

    public PlayerWrapper(final YouTubePlayerViewCore player) {
        this.player = player;
    }
}
