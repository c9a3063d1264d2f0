package app.locality.metro

/**
 * Event for a station that cannot be confirmed: its city is unknown or no station is current.
 */
internal object Disable : DismissEvent2 {
    override fun toString(): String = "Disable"
}
