package io.sentry.clientreport

import io.sentry.DataCategory
import io.sentry.SentryEnvelope
import io.sentry.SentryEnvelopeItem

/**
 * Records what Sentry dropped instead of sending, so the losses can be reported in a client report
 * attached to a later envelope.
 */
interface g_2 {

    /** One event of [category] was dropped for [reason]. */
    fun a(reason: DiscardReason, category: DataCategory)

    /** Every item of [envelope] was dropped for [reason]; a null envelope records nothing. */
    fun c(reason: DiscardReason, envelope: SentryEnvelope?)

    /** [quantity] events of [category] were dropped for [reason]. */
    fun l(reason: DiscardReason, category: DataCategory, quantity: Long)

    /** [envelope] with the losses recorded so far attached as a client report. */
    fun m(envelope: SentryEnvelope): SentryEnvelope

    /** [item] was dropped for [reason]; a null item records nothing. */
    fun n(reason: DiscardReason, item: SentryEnvelopeItem?)
}
