package gallery

import orientation.Gutter

/**
 * Told when the gallery's screen turns to portrait ([PortraitOrientation]) or landscape
 * ([LandscapeOrientation]).
 */
interface OnOrientationChangeListener {
    fun onEvent(event: Gutter)
}
