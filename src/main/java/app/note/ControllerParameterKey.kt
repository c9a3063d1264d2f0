package app.note

/**
 * Keys of the ad detail sections that can open the note screen; the note screen's params carry
 * one as their anchor, and it is reported back as the position the detail screen scrolls to.
 */
object ControllerParameterKey {
    /** The note was opened from the top of the ad detail. */
    const val ANCHOR_TOP = "anchor_top"

    /** The note was opened from the bottom of the ad detail. */
    const val ANCHOR_BOTTOM = "anchor_bottom"
}
