package app.ui.media

import android.os.Handler
import android.os.Looper
import android.view.View
import app.ui.binding.VideoControlsBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/**
 * Drives the custom [controls] of a YouTube [player] shown in [playerView]: a tap on the controls
 * fades them in or out, and while the video plays they fade out by themselves after
 * [HIDE_DELAY_MILLIS]. The seek bar and the times follow the playback.
 */
class VideoPlayerHolder(
    val controls: VideoControlsBinding,
    val playerView: View,
    val player: YouTubePlayer,
) : AbstractYouTubePlayerListener(), FullscreenListener {

    /** Told when the controls appear or go away; until the screen sets one, nobody is told. */
    var defaultCallback: VisibilityListener = SilentVisibilityListener

    /** Runs [runnable] once the controls have stayed untouched for [HIDE_DELAY_MILLIS]. */
    val handler: Handler = Handler(Looper.getMainLooper())

    /** Fades the controls out. */
    val runnable: Runnable = Runnable { fadeControls(0f) }

    private var controlsVisible = true
    private var isPlaying = false

    init {
        controls.controlsRoot.setOnClickListener { toggleControls() }
    }

    /** Shows [title] in the full screen bar, or hides the bar when [title] is null. */
    fun setFullScreenTitle(title: String?) {
        controls.textPair.primaryText.text = title
        controls.fullScreenLayout.visibility = if (title == null) View.GONE else View.VISIBLE
    }

    /** Fades the controls out when shown, in when hidden. */
    fun toggleControls() {
        fadeControls(if (controlsVisible) 0f else 1f)
    }

    /**
     * Animates the controls to the alpha [target] (1 shown, 0 hidden); [ControlsFadeListener]
     * updates their visibility and tells [defaultCallback]. Once shown during playback, they are
     * scheduled to fade out again.
     */
    private fun fadeControls(target: Float) {
        handler.removeCallbacks(runnable)
        controlsVisible = target == 1f
        if (controlsVisible && isPlaying) {
            handler.postDelayed(runnable, HIDE_DELAY_MILLIS)
        }
        controls.controlsRoot.animate()
            .alpha(target)
            .setDuration(FADE_DURATION_MILLIS)
            .setListener(ControlsFadeListener(target, this))
            .start()
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> {
                isPlaying = true
                if (controlsVisible) {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, HIDE_DELAY_MILLIS)
                }
            }
            PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> {
                isPlaying = false
                handler.removeCallbacks(runnable)
                if (!controlsVisible) {
                    fadeControls(1f)
                }
            }
            else -> Unit
        }
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        controls.seekBar.progress = second.toInt()
        controls.startTime.text = formatTime(second)
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        controls.seekBar.max = duration.toInt()
        controls.endTime.text = formatTime(duration)
    }

    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        fadeControls(1f)
    }

    override fun onExitFullscreen() {
        fadeControls(1f)
    }

    /** The callback used until the screen sets its own: it ignores every change. */
    private object SilentVisibilityListener : VisibilityListener {
        override fun updateControlsVisibility(visible: Boolean) = Unit

        override fun onControlsHidden() = Unit

        override fun onControlsShown() = Unit
    }

    companion object {
        /** How long the controls stay shown during playback before fading out. */
        const val HIDE_DELAY_MILLIS = 3000L

        /** How long a fade in or out takes. */
        const val FADE_DURATION_MILLIS = 300L

        /** [seconds] as minutes and seconds, such as "2:05". */
        fun formatTime(seconds: Float): String {
            val total = seconds.toInt()
            return "%d:%02d".format(total / 60, total % 60)
        }
    }
}
