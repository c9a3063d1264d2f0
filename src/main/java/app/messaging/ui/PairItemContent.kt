/*
 * Renders one lazy-list row: the index picks a (value, label) pair from pairs, the row counts as
 * selected when its value equals host, and options is passed to the row unchanged.
 */
package app.messaging.ui

import contactform.ContactReason
import rows.ReasonRows
import runtime.Composer

// Item row of a lazy list built from (value, label) pairs; the row matching `host` is shown as selected.
class PairItemContent(
    val pairs: List<*>,
    val host: ContactReason?,
    val options: Function1<*, *>?,
    val eventChainValue: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // The row is skipped only while the composer is skipping and the index counts as
        // unchanged. If bits 0x30 are unset, they are filled with 16 for an unchanged index or 32
        // for a changed one.
        if (((if ((changed and 0x30) == 0) changed or (if (composer.changedInt(index)) 32 else 16) else changed) and 0x91) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val pair = pairs[index] as Pair<*, *>
            val value = pair.first
            val label = pair.second as String?
            val selected = value == host
            val flags = eventChainValue shr 21 and 8
            ReasonRows.ReasonRow(value, label, selected, options, null, composer, flags)
        }
        return Unit
    }
}
