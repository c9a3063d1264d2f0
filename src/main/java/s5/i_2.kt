package s5

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Bundle building under the name used by fragment factories.
 */
object i_2 {
    /** A [Bundle] holding [pairs]; see [bundleOf]. */
    @JvmStatic
    fun j(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
