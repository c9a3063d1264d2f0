package io.sentry.android.core

import app.filter.OnSearchClickListener
import app.search.SearchModel
import clientreport.ClientReportKey
import io.sentry.DataCategory
import io.sentry.clientreport.DiscardReason
import io.sentry.util.LazyEvaluator
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Small callbacks told apart by [variant]:
 * - 5: the first value of Sentry's lost-event counters, one counter at 0 for every discard reason
 *   and data category (see [evaluate]);
 * - 13: the remove button of the home screen's search cards, which the home screen does not offer,
 *   so a tap does nothing.
 */
class B_2(@JvmField val variant: Int) : LazyEvaluator.Evaluator<Any?>, OnSearchClickListener {

    /**
     * The counters of lost events by reason and category, all at 0; the map itself cannot be
     * changed, only its counters.
     */
    override fun evaluate(): Any {
        val counts = ConcurrentHashMap<ClientReportKey, AtomicLong>()
        for (discardReason in DiscardReason.values()) {
            for (category in DataCategory.values()) {
                counts[ClientReportKey(discardReason.reason, category.category)] = AtomicLong(0)
            }
        }
        return Collections.unmodifiableMap(counts)
    }

    override fun onClick(item: SearchModel) {
    }
}
