package Lk

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * The rows of the replay list (see Im.ActivityIntents.ReplayLazyList): [items] go [columns] to a
 * row, laid out with [arrangement], and each item that is a composable lambda draws itself. A row
 * is keyed by what [key] gives for its first item (no key, or a null one, keys it by position). The last item is a
 * space as high as the footer, read from [footerHeight], so the footer never covers a row.
 */
class ListContent(
    private val columns: Int,
    private val arrangement: G.Arrangement?,
    private val footerHeight: MutableState<Any?>,
    private val items: List<Any?>,
    private val key: Function1<Any?, Any?>?,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        val rows = items.chunked(columns.coerceAtLeast(1))
        for (row in rows) {
            scope.item(key = key?.invoke(row.first())) {
                Row(horizontalArrangement = arrangement ?: G.Arrangements.Start) {
                    for (item in row) {
                        @Suppress("UNCHECKED_CAST")
                        (item as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
                    }
                }
            }
        }
        scope.item {
            Spacer(Modifier.height(footerHeight.value as? Dp ?: Dp(0f)))
        }
    }
}
