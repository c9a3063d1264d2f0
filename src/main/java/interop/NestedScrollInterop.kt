package interop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/** Nested scrolling between Compose content and the Android views that host it. */
object NestedScrollInterop {

    /**
     * A connection, remembered in [composer], that passes the content's scroll to the enclosing
     * view hierarchy (a coordinator layout or a scrolling view).
     */
    @JvmStatic
    fun rememberConnection(composer: Composer): NestedScrollConnection {
        val body: @Composable () -> NestedScrollConnection = { rememberNestedScrollInteropConnection() }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> NestedScrollConnection).invoke(composer, 1)
    }
}
