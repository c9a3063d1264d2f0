package app.common

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/** Small helpers for fragments. */
object Extensions {
    /** A bundle holding [pairs]. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** True when [text] has at least one character. */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** Starts the activity of [intent] from [fragment]. */
    @JvmStatic
    fun startActivityFrom(fragment: Fragment, intent: Intent) = fragment.startActivity(intent)
}
