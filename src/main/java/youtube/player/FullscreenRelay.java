package youtube.player;

import ui.CallbackWrapper;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.view2.ViewBinder;

/**
 * Relays fullscreen calls from the player to every listener registered on the YouTubePlayerView.
 */
public final class FullscreenRelay implements ViewBinder {
    public final YouTubePlayerView playerView;

    public FullscreenRelay(YouTubePlayerView playerView) {
        this.playerView = playerView;
    }

    /**
     * Forwards the call to every listener registered on the view.
     * Throws an {@link IllegalStateException} if no listener is registered.
     */
    @Override
    public void reset() {
        // Checking first makes the failure explicit; an empty loop would otherwise silently do
        // nothing.
        if (FullscreenListeners.of(playerView).isEmpty())
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");

        for (ViewBinder fullscreenListener : FullscreenListeners.of(playerView))
            fullscreenListener.reset();
    }

    /**
     * Forwards the view and the callback to every listener registered on the view.
     * Throws an {@link IllegalStateException} if no listener is registered.
     */
    @Override
    public void bind(View view, CallbackWrapper exitFullscreen) {
        // Same rule as reset: at least one listener must be registered before the view and exit
        // callback are handed out.
        if (FullscreenListeners.of(playerView).isEmpty())
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");

        for (ViewBinder fullscreenListener : FullscreenListeners.of(playerView))
            fullscreenListener.bind(view, exitFullscreen);
    }
}
