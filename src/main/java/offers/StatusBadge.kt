package offers

/**
 * The status shown in a badge under an offer: its kind picks the badge colour and [label] is its
 * text.
 */
data class StatusBadge(val status: Status, val label: String) {

    /** The kind of status, in the order of the badge colours: neutral, positive, warning. */
    enum class Status {
        NEUTRAL,
        POSITIVE,
        WARNING,
    }
}
