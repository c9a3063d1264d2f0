package adleads


/**
 * The visit asked for in a lead: its [mode] ("real" at the property, "virtual" by video call), the
 * [days] and the time slots ([times]) that suit the user.
 */
data class VisitRequest(
    val mode: String,
    val days: List<Any?>,
    val times: List<Any?>,
)
