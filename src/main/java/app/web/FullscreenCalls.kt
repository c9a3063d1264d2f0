package app.web

import android.view.View
import ui.CallbackWrapper
import youtube.player.FullscreenRelay

/**
 * The exit-fullscreen callback handed to the player's fullscreen listeners along with the
 * fullscreen view; invoking it leaves fullscreen.
 */
class ExitFullscreenCallback(private val exitFullscreen: () -> Unit) : CallbackWrapper, () -> Unit {
    override fun invoke() {
        exitFullscreen()
    }
}

/** The player left fullscreen: every fullscreen listener of the player view is told. */
fun FullscreenRelay.onExitFullscreen() {
    reset()
}

/**
 * The player entered fullscreen showing [fullscreenView]: every fullscreen listener of the player
 * view gets the view and the [exitFullscreen] callback.
 */
fun FullscreenRelay.onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
    bind(fullscreenView, ExitFullscreenCallback(exitFullscreen))
}
