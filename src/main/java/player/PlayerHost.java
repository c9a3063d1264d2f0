package player;

import youtube.player.PlayerWebView;

/**
 * Owner of the player web view: the callbacks of the player page are delivered to the listeners of
 * {@link #webView}.
 */
public final class PlayerHost {
    public final PlayerWebView webView;

    public PlayerHost(PlayerWebView webView) {
        this.webView = webView;
    }
}
