@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

/** The scope of a column's children, handed to content composed inside a column. */
object ColumnScopeImpl {
    @JvmField
    val instance: ColumnScope = ColumnScopeInstance
}
