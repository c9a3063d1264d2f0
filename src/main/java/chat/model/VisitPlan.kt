/*
 * Details of a scheduled visit: agent and guest links, note, visit type and date-time, all as
 * strings.
 */
package chat.model

data class VisitPlan(
    val agentLink: String,
    val guestLink: String,
    val note: String,
    val visitType: String,
    val visitDateTime: String
)
