package app.ui.media

import android.view.View
import app.ui.binding.VideoControlsBinding
import player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Sets the [VideoPlayerHolder] on player ready and loads the first video
 *
 * @see AbstractYouTubePlayerListener.onReady
 */
class VideoPlayerListener(
    private val fragment: YoutubeVideoFragment,
    private val binding: VideoControlsBinding
) : AbstractYouTubePlayerListener() {

    override fun onReady(youTubePlayer: YouTubePlayer) {
        with(fragment) {
            // The holder must exist before the listener registrations below, which dereference it
            // with !!.
            controlsHider = VideoPlayerHolder(
                controls = binding,
                playerView = binding21.youtubePlayerView,
                player = youTubePlayer
            )
            binding.placeholder.visibility = View.GONE
            with(binding21.youtubePlayerView) { addFullScreenListener(controlsHider!!) }
            // The callback is set before the holder is added as a player listener, so its first
            // player events already reach the callback.
            visibilityListener?.let { controlsHider!!.defaultCallback = it }
            youTubePlayer.addListener(controlsHider!!)
            youTubePlayer.addListener(viewListener)
            youTubePlayer.loadVideo(
                placeholderLazy.value!!, currentTimeMillis
            )
            uiController = youTubePlayer
            updateLayoutForOrientation(resources.configuration)
            // Removes itself so this setup runs once for this player rather than on any later
            // ready event.
            binding21.youtubePlayerView.webViewYouTubePlayer.removeListener(
                this@VideoPlayerListener
            )
        }
    }
}
