package platform

import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalView

/**
 * The composition locals of the Android host.
 */
object AndroidLocals {

    /** The view the composition is attached to. */
    @JvmField
    val localView: ProvidableCompositionLocal<View> = LocalView
}
