@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance

/** The scope of a row's children, handed to content composed inside a row. */
object RowScopeHolder {
    @JvmField
    val INSTANCE: RowScope = RowScopeInstance
}
