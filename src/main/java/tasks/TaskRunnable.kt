package tasks

import android.graphics.Typeface
import fonts.FontCallback

/**
 * A task posted to a callback's executor (kind 8: tells [callback] that [typeface] was retrieved).
 * [fromCache] tells whether the typeface came from the font cache rather than a new request.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val callback: FontCallback,
    @JvmField val typeface: Typeface?,
    @JvmField val fromCache: Boolean,
) : Runnable {

    override fun run() {
        // The callback is told only of a typeface that was really loaded.
        val loaded = typeface ?: return
        callback.onTypefaceRetrieved(loaded)
    }
}
