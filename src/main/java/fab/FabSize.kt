package fab

import android.view.ViewGroup

/**
 * The size an extended floating action button takes when collapsed, read when it animates between
 * collapsed and extended.
 */
interface FabSize {

    /** The collapsed width, in pixels. */
    fun collapsedWidth(): Int

    /** The collapsed height, in pixels. */
    fun collapsedHeight(): Int

    /** The start padding while collapsed, in pixels. */
    fun collapsedStart(): Int

    /** The end padding while collapsed, in pixels. */
    fun collapsedEnd(): Int

    /** Layout params of the collapsed size. */
    fun createLayoutParams(): ViewGroup.LayoutParams
}
