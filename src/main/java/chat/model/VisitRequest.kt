/*
 * A requested visit: preferred days and time slots, type and note, plus the any-time and
 * as-soon-as-possible flags.
 */
package chat.model

data class VisitRequest(
    val visitDays: List<String?>,
    val visitTimetables: List<String?>,
    val visitType: String,
    val atAnyTime: Boolean,
    val asSoonAsPossible: Boolean,
    val note: String
)
