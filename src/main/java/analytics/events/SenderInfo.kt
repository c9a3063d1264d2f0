/*
 * Holds the contact sender's name, email and phone, all non-null.
 */
package analytics.events

data class SenderInfo(
    val name: String,
    val email: String,
    val phone: String
)
