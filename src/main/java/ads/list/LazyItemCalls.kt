package ads.list

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.messaging.compose.ComposerUtils

// The list slots' composables (LazyItemRenderer) as the composer-level code calls them: with the
// composer and the changed bits passed by hand.

/** The list's composables, called with the composer and the changed bits. */
object AdsComposables {

    /**
     * [CheckboxItem] for [text], checked or not, reporting changes to [onCheckedStateChange]; a
     * null [interactionSource] gives the row its own.
     */
    @JvmStatic
    fun CheckboxItem(
        text: String,
        checked: Boolean,
        enabled: Boolean,
        onCheckedStateChange: (Boolean) -> Unit,
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            if (interactionSource == null) {
                ads.list.CheckboxItem(text, checked, enabled, onCheckedStateChange, modifier)
            } else {
                ads.list.CheckboxItem(text, checked, enabled, onCheckedStateChange, modifier, interactionSource)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}

/** A horizontal gap of [width] dp ([ComposerUtils.WidthSpacer]), with the composer passed by hand. */
fun ComposerUtils.WidthSpacer(width: Float, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { WidthSpacer(width) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
}
