package youtube.player

import app.ui.media.YoutubeVideoFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Keeps the fragment's playback position and player state up to date, so that they can be saved
 * with the instance state and restored after a configuration change.
 */
class PlayerViewListener(
    private val fragment: YoutubeVideoFragment,
    val kind: Int,
) : AbstractYouTubePlayerListener() {

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        fragment.currentTimeMillis = second
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        fragment.playerStatus = state
    }
}
