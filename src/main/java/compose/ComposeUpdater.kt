@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compose

import androidx.compose.runtime.updateChangedFlags as runtimeUpdateChangedFlags

/**
 * Changed-flag handling for composable functions that call themselves again on recomposition.
 */
object ComposeUpdater {

    /**
     * The changed flags of a composable call, converted for calling the composable again from
     * its restart lambda.
     */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = runtimeUpdateChangedFlags(flags)

    /** Same as [updateChangedFlags]. */
    @JvmStatic
    fun changedFlags(flags: Int): Int = runtimeUpdateChangedFlags(flags)

    /** Same as [updateChangedFlags]. */
    @JvmStatic
    fun updateFlags(flags: Int): Int = runtimeUpdateChangedFlags(flags)
}
