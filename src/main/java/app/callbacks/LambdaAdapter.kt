/*
 * Packs many two-argument callbacks into one Function2 whose branch is fixed by kind at
 * construction, with first, second and, for kind -1, third as the captured values. Each call casts
 * those values and p1, p2 to the types its branch needs, so a mismatched kind or argument throws
 * ClassCastException. Most branches take a Composer and an Int and call one composable with the
 * captured pair, passing the composer through. Every branch returns Unit except kind 14, which
 * returns whatever its handler returns.
 */
package app.callbacks

import adviews.AdSummaryCard
import adviews.AdSummaryRow
import adviews.AdText
import ads.AdSummary
import attachments.AttachmentsBar
import chat.TextMessage
import chat.VisitRequestMessage
import codes.CodeEntry
import filterstate.IndexedEntryHandler
import labels.ListingInfoLabel
import listings.ListingInfo
import lists.ItemColumn
import app.messaging.thread.AttachmentsUiState
import messages.SimpleMessage
import messages.StatusMessage
import options.OptionsState
import app.rows.TagListItemRow
import selection.ActionButtons
import selection.SelectionList
import tags.AddFilterTags
import update.UpdateStatus
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class LambdaAdapter(private val kind: Int, private val first: Any?, private val second: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Reorders the arguments into the primary constructor; the Int in second position is ignored,
     * so LambdaAdapter(a, 0, 5, b) equals LambdaAdapter(5, a, b).
     */
    constructor(first: Any?, unused: Int, kind: Int, second: Any?) : this(kind, first, second)

    /** The third captured value and the caller's change flags, for the restart of the linked account card. */
    private var third: Any? = null
    private var restartChanged: Int = 0

    /** Restarts [analytics.system.AppUtils.ItemCard] with the same [account], [name] and [onValueChange]. */
    constructor(account: Any?, name: String, onValueChange: Function1<*, *>, changed: Int) : this(-1, account, name) {
        third = onValueChange
        restartChanged = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val items = p1 as List<*>
            val extraText = p2 as String
            (first as FiltersAdapter).summaryFormatter(second as TagListItemRow, items, extraText)
            Unit
        }
        1 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            // The Int is only cast, never read, so it must be a non-null Int even though the
            // branch ignores it; the same holds in every Composer branch.
            p2 as Int
            AddFilterTags(first as androidx.compose.foundation.lazy.LazyListState, second as androidx.compose.runtime.MutableState<Any?>, composer, U.d_2.E(49))
            Unit
        }
        2 -> {
            p1 as Unit
            val element = p2 as CoroutineContext.Element
            // Post-increment reads the next free slot before advancing, so three elements fill
            // indices 0, 1 and 2 and leave the counter at 3; the array must have room for every
            // element or the store throws ArrayIndexOutOfBoundsException.
            val index = (second as Ref.IntRef).element++
            (first as Array<CoroutineContext>)[index] = element
            Unit
        }
        3 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            android.support.v4.media.session.b_2.c(first as UpdateStatus, second as () -> Unit, composer, U.d_2.E(1))
            Unit
        }
        4 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            AttachmentsBar(first as AttachmentsUiState, second as Function1<*, *>, composer, U.d_2.E(1))
            Unit
        }
        5 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            StatusMessage(first as VisitRequestMessage, second as androidx.compose.ui.Modifier, composer, U.d_2.E(1))
            Unit
        }
        6 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            SimpleMessage(first as TextMessage, second as androidx.compose.ui.Modifier, composer, U.d_2.E(1))
            Unit
        }
        7 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            AdText(first as String, second as g0.l, composer, U.d_2.E(1))
            Unit
        }
        8 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            AdSummaryCard(first as AdSummary, second as g0.l, composer, U.d_2.E(1))
            Unit
        }
        9 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            AdSummaryRow(first as AdSummary, second as androidx.compose.ui.Modifier, composer, U.d_2.E(1))
            Unit
        }
        10 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            ItemColumn(first as List<*>, second as g0.l, composer, U.d_2.E(1))
            Unit
        }
        11 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            SelectionList(first as OptionsState, second as Function1<*, *>, composer, U.d_2.E(1))
            Unit
        }
        12 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            ActionButtons(first as () -> Unit, second as () -> Unit, composer, U.d_2.E(1))
            Unit
        }
        13 -> {
            val text = p1 as String
            val entry = p2 as CodeEntry
            val key = entry.key()
            if ((first as String) == key) {
                // Keeps the last two characters when the entry's key matches first, e.g. "ab12"
                // yields "12"; text shorter than two characters makes substring throw.
                val suffix = text.substring(text.length - 2)
                (second as Ref.ObjectRef<String>).element = suffix
            }
            Unit
        }
        14 -> {
            val index = p1 as Int
            val key = p2 as String
            // A missing key gives null, which the handler receives as the value alongside the
            // index; the handler's result becomes this call's result.
            val value = (second as Map<*, *>)[key]
            (first as IndexedEntryHandler).invoke(index, value)
        }
        -1 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            // The caller's change flags are OR-ed with 1 before the call, so the lowest bit is
            // always set; for example, flags 6 become 7.
            analytics.system.AppUtils.ItemCard(first as offers.LinkedAccountState, second as String, third as (Any?) -> Unit, composer, U.d_2.E(restartChanged or 1))
            Unit
        }
        else -> {
            // Every kind without its own branch ends here, not just one value, and each of them
            // needs a ListingInfo and a String.
            val composer = p1 as androidx.compose.runtime.Composer
            p2 as Int
            ListingInfoLabel(first as ListingInfo, second as String, composer, U.d_2.E(1))
            Unit
        }
    }
}
