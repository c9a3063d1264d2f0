package app.compose

import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

/**
 * Reads the size the zoomed content last reported into [size] (an [IntSize] state), for the zoom to
 * keep the content inside its box. [kind] tells the callers apart; every kind reads the size.
 */
class ContactAdvertiserViewModel(private val size: State<*>, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = size.value as IntSize? ?: IntSize.Zero
}
