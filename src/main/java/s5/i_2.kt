package s5

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Bundle building under the name used by fragment factories, and a text check.
 */
object i_2 {
    /** A [Bundle] holding [pairs]; see [bundleOf]. */
    @JvmStatic
    fun j(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** True when [text] holds at least one non-whitespace character. */
    @JvmStatic
    fun B(text: String?): Boolean = !text.isNullOrBlank()
}
