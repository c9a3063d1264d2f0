package events

/** The visit asked for in a visit request: its mode, days and time slots. */
typealias VisitInfo = analytics.events.VisitRequestInfo
