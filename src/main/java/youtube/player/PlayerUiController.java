package youtube.player;

import android.os.Handler;
import android.os.Looper;

import app.view2.ItemChangeListener;

import player.YouTubePlayer;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The player driven through the page loaded in its web view; it keeps the listeners that hear the
 * page's callbacks and the handler that posts work back to the main thread.
 */
public final class PlayerUiController implements YouTubePlayer {
    public final PlayerWebView webView;
    // Insertion order is kept so listeners are told in the order they registered.
    public final Set<ItemChangeListener> listeners = new LinkedHashSet<>();
    // Calls into the web view must run on the main thread; delayed ones are dropped on destroy.
    public final Handler postDelayedHandler = new Handler(Looper.getMainLooper());

    public PlayerUiController(PlayerWebView webView) {
        this.webView = webView;
    }
}
