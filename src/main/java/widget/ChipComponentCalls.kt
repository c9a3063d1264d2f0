/*
 * Lets code that holds a Composer draw the dismissible chip by wrapping the chip's composable call
 * in a lambda and running it with that composer.
 */
package widget

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The chips of [ChipComponents.kt], for code that passes the composer itself. */
object ChipComponents {

    /** [widget.DismissibleChip] with every argument given. */
    @JvmStatic
    fun DismissibleChip(
        label: String,
        modifier: Modifier,
        visible: Boolean,
        interactionSource: MutableInteractionSource,
        onCloseClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // The lambda captures every chip argument, so only the composer and change bits remain for
        // the call.
        val body: @Composable () -> Unit = {
            widget.DismissibleChip(label, modifier, visible, interactionSource, onCloseClick)
        }
        // The changed bits are passed on with bit 0 set.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
