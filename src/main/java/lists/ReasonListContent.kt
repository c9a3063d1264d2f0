package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.messaging.ui.PairItemContent
import contactform.ContactReason

/**
 * The content of a lazy list of reasons to choose from: one row per (value, label) pair of
 * [items], the row whose value is [selected] checked, a tapped row handing its value to
 * [onSelect]. [flags] are the caller's change flags, passed on to the rows; [variant] is the
 * caller's kind of list (2: the contact reasons of a bottom sheet), all drawn the same way.
 */
class ReasonListContent(
    val items: List<*>,
    val selected: ContactReason?,
    val onSelect: Function1<*, *>?,
    val flags: Int,
    val variant: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val row = PairItemContent(items, selected, onSelect, flags)
        scope.items(items.size) { index ->
            row(this, index, currentComposer as Composer, 0)
        }
    }
}
