package anim

import androidx.compose.ui.unit.LayoutDirection
import popup.PopupHost
import popup.PopupOptions

/**
 * Hands [host] the popup's latest dismiss callback, options and layout direction after a
 * composition. [kind] is the variant id its callers pass.
 */
class PopupUpdate(
    private val host: PopupHost,
    private val onDismissRequest: (() -> Unit)?,
    private val properties: PopupOptions?,
    private val layoutDirection: LayoutDirection,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        host.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}
