package e1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/** Compose popups for code that passes the composer itself. */
object Popups {

    /**
     * Shows [content] in a popup placed by [positionProvider], with [properties]; a tap outside or
     * back calls [onDismissRequest] when given. [changed] and [defaults] are the caller's change
     * and default bits.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun popup(
        positionProvider: PopupPositionProvider,
        onDismissRequest: (() -> Unit)?,
        properties: PopupProperties,
        content: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val body = content as @Composable () -> Unit
        val popup: @Composable () -> Unit = { Popup(positionProvider, onDismissRequest, properties, body) }
        (popup as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
