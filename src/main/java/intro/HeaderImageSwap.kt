package intro

import androidx.lifecycle.LifecycleOwner

/**
 * A cross-fade between two header images, run for [owner] (only while it is started); [onDone] is
 * called when the new image has loaded, or failed to.
 */
class HeaderImageSwap(
    val owner: LifecycleOwner,
    val onDone: () -> Unit,
)
