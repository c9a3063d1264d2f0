package Z4

import T4.ImageTarget
import android.graphics.Bitmap

/** Hears the steps of an image load: its start, and the bitmap handed to its target. */
interface Listener {
    /** The load has started. */
    fun onStart()

    /** [bitmap] is ready and is being shown in [target]. */
    fun onBitmapReady(target: ImageTarget, bitmap: Bitmap)
}
