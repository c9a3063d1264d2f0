@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")

package handles

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.DpSize

/** The selection handles of text, as the composer-level code draws them. */
object SelectionHandles {

    /**
     * Draws the start ([isStartHandle]) or end handle of a selection at the position [offsetProvider]
     * gives, pointing by [direction] and [handlesCrossed], with [modifier] (which carries its drag
     * input). [minTouchTargetSize] is passed as 0 by callers that keep the default touch target.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun selectionHandle(
        offsetProvider: OffsetProvider,
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        handlesCrossed: Boolean,
        minTouchTargetSize: Long,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, DpSize.Unspecified, modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
