package app.map.input

import com.braze.models.cards.Card
import com.braze.ui.contentcards.BrazeContentCardUtils
import io.sentry.ISpan
import io.sentry.SentryDate
import io.sentry.SpanContext
import io.sentry.SpanId

/*
 * The library calls of [ComparatorByKind], under the names it uses.
 */

/**
 * The default order of content cards: pinned cards first, then the most recently created card
 * first.
 */
internal fun BrazeContentCardUtils.b(cardA: Card, cardB: Card): Int = when {
    cardA.isPinned && !cardB.isPinned -> -1
    !cardA.isPinned && cardB.isPinned -> 1
    else -> cardB.created.compareTo(cardA.created)
}

/** When the span started. */
internal fun ISpan.A(): SentryDate = startDate

/** This date compared to [other]: negative when it comes first. */
internal fun SentryDate.a(other: SentryDate): Int = compareTo(other)

/** The context of the span: its trace, span and parent ids. */
internal fun ISpan.v(): SpanContext = spanContext

/** The id of the span. */
internal val SpanContext.b: SpanId
    get() = spanId
