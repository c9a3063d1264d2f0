package app.ui.media

/**
 * Told when the custom controls of the video player appear or go away, so the screen around the
 * player can follow them.
 */
interface VisibilityListener {

    /** The controls start to fade in ([visible] true) or out ([visible] false). */
    fun updateControlsVisibility(visible: Boolean)

    /** The controls have faded out and are gone. */
    fun onControlsHidden()

    /** The controls have faded in and are shown. */
    fun onControlsShown()
}
