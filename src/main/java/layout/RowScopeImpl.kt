package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/**
 * The scope of a row's children, for code that passes the modifier to size explicitly.
 */
class RowScopeImpl private constructor(private val scope: RowScope) {

    /** [modifier] sized to the share [weight] of the row's remaining width. */
    fun weight(modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight, true) }

    companion object {
        @JvmField
        val instance: RowScopeImpl = RowScopeImpl(RowScopeHolder.INSTANCE)
    }
}
