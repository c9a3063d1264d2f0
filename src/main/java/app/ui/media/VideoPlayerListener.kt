/*
 * One-shot YouTube player listener: once the player is ready, it builds the fragment's
 * VideoPlayerHolder and registers it with the player and player view. It also wires in the
 * fragment's listeners and loads playerArgument from currentTimeMillis. Then it stores the player,
 * lays out for the current orientation and detaches itself from the player view.
 */
package app.ui.media

import android.view.View
import app.ui.binding.VideoControlsBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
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
            playerHolder = VideoPlayerHolder(
                controls = this@VideoPlayerListener.binding,
                playerView = binding.playerView,
                player = youTubePlayer
            )
            this@VideoPlayerListener.binding.placeholder.visibility = View.GONE
            with(binding.playerView) { addFullscreenListener(playerHolder!!) }
            // visibilityListener replaces the holder's defaultCallback only when it is non-null.
            visibilityListener?.let { playerHolder!!.defaultCallback = it }
            youTubePlayer.addListener(playerHolder!!)
            youTubePlayer.addListener(playerListener)
            youTubePlayer.loadVideo(
                playerArgument.value!!, currentTimeMillis
            )
            this.youTubePlayer = youTubePlayer
            updateLayoutForOrientation(resources.configuration)
            // Removing itself after the first ready callback means this listener is not invoked
            // again for the same view, so the holder is built only once.
            binding.playerView.removeYouTubePlayerListener(
                this@VideoPlayerListener
            )
        }
    }
}
