/*
 * Pairs a FrameLayout root with the YouTubePlayerView it hosts, both passed in by the caller;
 * getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import H2.a_2;

public final class PlayerBinding implements a_2 {
    public final FrameLayout frameLayout;
    public final YouTubePlayerView playerView;

    public PlayerBinding(FrameLayout frameLayout, YouTubePlayerView playerView) {
        this.frameLayout = frameLayout;
        this.playerView = playerView;
    }

    @Override
    public final View getRoot() {
        return this.frameLayout;
    }
}
