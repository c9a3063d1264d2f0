/*
 * Optional structured payload of a chat message; any of its three parts may be null.
 */
package chat.model

data class Data(
    val estate: Estate?,
    val visitPlan: VisitPlan?,
    val visitRequest: VisitRequest?
)
