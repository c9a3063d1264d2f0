/*
 * Holds the frame and YouTube player view of one gallery video page; it has no lookup of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Binding of a YouTube video page of the gallery.
 */
public final class GalleryYoutubeVideoBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final YouTubePlayerView playerView;

    /**
     * Public and unchecked: the caller supplies both views, and neither is tested for null.
     */
    public GalleryYoutubeVideoBinding(FrameLayout rootView, YouTubePlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
