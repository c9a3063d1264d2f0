/*
 * Wraps one captured string in a Function2 whose kind picks its use. Kinds 0 and 1 return the
 * string for search-state lookups, and every other kind renders it through a Compose text
 * function.
 */
package search2

import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.z1_2
import compose.ComposeUpdater
import androidx.compose.runtime.Composer
import screens.ScreenComposables
import util.Strings

class SearchFilterAction(val value: String, val kind: Int) : Function2<Any?, Any?, Any?> {

    // The second argument is not used.
    constructor(value: String, unused: Int, kind: Int) : this(value, kind)

    /**
     * Every branch casts its arguments even when it ignores them.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Returns the string as a one-item list.
        0 -> {
            val state = first as SearchState
            val map = second as Map<*, *>?
            Strings.singletonList(value)
        }
        // Returns the string itself.
        1 -> {
            val state = first as SearchState
            val map = second as Map<*, *>?
            value
        }
        // Compose branches ignore the second argument and pass fixed flags from updateFlags(1).
        2 -> {
            val composer = first as Composer
            second as Int
            val flags = ComposeUpdater.updateFlags(1)
            z1_2.a(value, composer, flags)
            Unit
        }
        3 -> {
            val composer = first as Composer
            second as Int
            val flags = ComposeUpdater.updateFlags(1)
            T1_2.d(value, composer, flags)
            Unit
        }
        4 -> {
            val composer = first as Composer
            second as Int
            val flags = ComposeUpdater.updateFlags(1)
            ScreenComposables.headerText(value, composer, flags)
            Unit
        }
        else -> {
            val composer = first as Composer
            second as Int
            val flags = ComposeUpdater.updateFlags(1)
            ScreenComposables.labelText(value, composer, flags)
            Unit
        }
    }
}
