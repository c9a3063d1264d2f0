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

    /**
     * The value remembered here and saved with the composition's saved state (Compose's
     * rememberSaveable): made by [init] the first time, restored by [saver] after the activity or
     * process is recreated, and made again when one of [inputs] changes. [changed] and [defaults]
     * are the caller's change and default bits.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(
        inputs: Array<Any?>,
        saver: androidx.compose.runtime.saveable.Saver<*, *>,
        init: Function0<*>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ): Any {
        var value: Any? = null
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            value = androidx.compose.runtime.saveable.rememberSaveable(
                *inputs,
                saver = saver as androidx.compose.runtime.saveable.Saver<Any, Any>,
                init = init as () -> Any,
            )
        }
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
        return checkNotNull(value)
    }

    /**
     * Composes the item of [provider] at [index], whose key is [key], with its state saved in
     * [holder] under the key, so an item scrolled out and back keeps it.
     */
    @JvmStatic
    fun i(
        provider: H.j_2,
        holder: androidx.compose.runtime.saveable.SaveableStateHolder,
        index: Int,
        key: Any,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            holder.SaveableStateProvider(key) {
                provider.e(index, key, androidx.compose.runtime.currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }
}
