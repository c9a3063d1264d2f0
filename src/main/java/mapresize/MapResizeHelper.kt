package mapresize

import android.util.DisplayMetrics
import app.handlers.DispatchHandler

/**
 * Keeps the map's padding in step with the views over it: the map of [mapProvider] is padded at
 * the bottom by what [bottomPadding] gives at the time of each resize (in pixels, with
 * [displayMetrics] for conversions), so later changes to the padding are seen.
 */
class MapResizeHelper(
    val mapProvider: DispatchHandler,
    val displayMetrics: DisplayMetrics,
    private val bottomPadding: () -> Int,
) {

    /** The bottom padding the map should have now, in pixels. */
    fun currentBottomPadding(): Int = bottomPadding()
}
