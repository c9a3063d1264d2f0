package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** Nested scroll modifiers, for code that passes the connection as an argument. */
object a_2 {

    /** A modifier that takes part in nested scrolling through [connection]. */
    @JvmStatic
    fun a(connection: NestedScrollConnection): Modifier = Modifier.nestedScroll(connection)
}
