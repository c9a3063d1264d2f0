/*
 * A WebView that builds a PlayerUiController around itself and exposes it as the YouTubePlayer. A
 * flag set through setBackgroundPlaybackEnabled changes how window visibility changes are handled.
 * destroy() clears the controller's listeners and pending delayed callbacks before the WebView is
 * torn down, and getListeners returns the listener collection through ListUtils.copyOf.
 */
package youtube.player;

import callback.PlayerController;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.view2.ItemChangeListener;

import player.YouTubePlayer;

import collections.ListUtils;

import java.util.Collection;

public final class PlayerWebView extends WebView {

    public final FullscreenRelay fullscreenListener;
    public final PlayerUiController youtubePlayer;
    public PlayerController playerController;
    public boolean backgroundPlaybackEnabled;

    public PlayerWebView(Context context, FullscreenRelay fullscreenListener) {
        super(context, null, 0);
        this.fullscreenListener = fullscreenListener;
        // The controller is given this view during construction, so it exists for the whole life
        // of the WebView.
        this.youtubePlayer = new PlayerUiController(PlayerWebView.this);
    }

    // While background playback is enabled, GONE and INVISIBLE are not passed on.
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // Example: with the flag on, VISIBLE still reaches super; with the flag off, every value
        // does.
        if (!backgroundPlaybackEnabled || visibility != View.GONE && visibility != View.INVISIBLE) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    @Override
    public final void destroy() {
        PlayerUiController playerUiController = youtubePlayer;
        // Listeners and queued messages are cleared before super.destroy, so none of the callbacks
        // that were queued run after the view is destroyed.
        playerUiController.listeners.clear();
        playerUiController.postDelayedHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public YouTubePlayer getInstance() {
        return youtubePlayer;
    }

    public final YouTubePlayer getYoutubePlayer$core_release() {
        return youtubePlayer;
    }

    public final void setBackgroundPlaybackEnabled$core_release(boolean enabled) {
        backgroundPlaybackEnabled = enabled;
    }

    public Collection<ItemChangeListener> getListeners() {
        return (Collection) ListUtils.copyOf(youtubePlayer.listeners);
    }
}
