package app.analytics5

import analytics.events.FilterKey
import analytics.events.VisitRequestInfo
import analytics.events.VisitRequestKind

/** The kind of visit the request books, from its visit mode; null when no mode was chosen. */
val VisitRequestInfo.kind: VisitRequestKind?
    get() = when (tourMode) {
        FilterKey.REMOTE -> VisitRequestKind.IMMOVISITA
        FilterKey.IN_PERSON -> VisitRequestKind.F2F
        null -> null
    }
