package extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * Fragment helpers callable as plain static functions.
 */
object FragmentExtensions {

    /**
     * The dimension [dimenRes] of [fragment] in whole pixels, read on first use (the fragment
     * must be attached by then).
     */
    @JvmStatic
    fun dim(fragment: Fragment, dimenRes: Int): Lazy<Int> =
        lazy(LazyThreadSafetyMode.NONE) { fragment.resources.getDimensionPixelSize(dimenRes) }

    /** A bundle holding [pairs]. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
