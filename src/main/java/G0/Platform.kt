package G0

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Density

/*
 * Compose UI's platform classes under the names the app's code uses.
 */

typealias ViewConfiguration = androidx.compose.ui.platform.ViewConfiguration

/** Platform composition locals. */
object n0_2 {
    @JvmField
    val f: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity

    @JvmField
    val g: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
}

object CompositionLocals {
    @JvmField
    val LocalDensity: ProvidableCompositionLocal<Density> = androidx.compose.ui.platform.LocalDensity

    @JvmField
    val LocalViewConfiguration: ProvidableCompositionLocal<androidx.compose.ui.platform.ViewConfiguration> =
        androidx.compose.ui.platform.LocalViewConfiguration
}

/** The composition of a fragment's view is disposed when the view's lifecycle is destroyed. */
object Z0_2 {
    @JvmField
    val a: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
