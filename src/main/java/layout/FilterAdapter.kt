package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The flow row, for code that passes the composer itself. */
object FilterAdapter {

    /**
     * Children laid out in a row that wraps onto new lines: [horizontalArrangement] along each
     * line, [verticalArrangement] between lines (the top when null), at most [maxItemsInEachRow]
     * children a line and [maxLines] lines (no limit when 0 or less), [overflow] saying what shows
     * when they do not fit (clipped when null). [content] gets the row's scope.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun render(
        modifier: Modifier?,
        horizontalArrangement: Arrangement.Horizontal?,
        verticalArrangement: Arrangement.Vertical?,
        maxItemsInEachRow: Int,
        maxLines: Int,
        overflow: FlowRowOverflow?,
        content: Function3<FlowRowScope, Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            FlowRow(
                modifier = modifier ?: Modifier,
                horizontalArrangement = horizontalArrangement ?: Arrangement.Start,
                verticalArrangement = verticalArrangement ?: Arrangement.Top,
                maxItemsInEachRow = if (maxItemsInEachRow > 0) maxItemsInEachRow else Int.MAX_VALUE,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
                overflow = overflow ?: FlowRowOverflow.Clip,
            ) {
                content(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }
}
