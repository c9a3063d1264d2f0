package analytics.events

/**
 * The kind of visit a completed visit request books, as the purchase events report it:
 * [IMMOVISITA] is the remote visit by video call and [F2F] the visit in person.
 */
enum class VisitRequestKind {
    IMMOVISITA,
    F2F,
}

