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

    /** Runs [content] with [value] provided to it, for code that passes the composer itself. */
    @JvmStatic
    fun a(
        value: androidx.compose.runtime.ProvidedValue<*>,
        content: (androidx.compose.runtime.Composer, Int) -> Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.runtime.CompositionLocalProvider(value) {
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
