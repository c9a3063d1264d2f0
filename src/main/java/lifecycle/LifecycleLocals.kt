package lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

/**
 * The composition locals of the Android lifecycle.
 */
object LifecycleLocals {

    /** The lifecycle owner the composition runs in, e.g. the activity or fragment. */
    @JvmField
    val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
        androidx.lifecycle.compose.LocalLifecycleOwner
}
