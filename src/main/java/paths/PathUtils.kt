package paths

import android.graphics.Path
import com.airbnb.lottie.utils.Utils

/** Helpers on the paths of animated shapes. */
object PathUtils {

    /**
     * Cuts [path] down to the part from [start] to [end] (fractions of its length, 0 to 1), shifted
     * by [offset] (a fraction of a turn); start 0 and end 1 keep the whole path.
     */
    @JvmStatic
    fun applyTrim(path: Path, start: Float, end: Float, offset: Float) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset)
    }
}
