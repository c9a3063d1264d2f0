package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import scoped.ScopedStateHolder

/** Composition locals of the platform layer. */
object PlatformLocals {

    /** The retainable scope that the current content is composed in; none at the root. */
    @JvmField
    val localScopedHolder: ProvidableCompositionLocal<ScopedStateHolder?> = compositionLocalOf { null }
}
