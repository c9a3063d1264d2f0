package app.locality.flow

/** Navigation asked by the locality picker. */
sealed interface NavigationEvent

/** Close the picker. */
object EmptyNavigationEvent : NavigationEvent {
    override fun toString(): String = "Close"
}

/**
 * Open the next step for the selected location; [showZones] asks for the zone selector and
 * [hasZones] tells whether the location has zones to choose from.
 */
data class NavigationRequest(val showZones: Boolean, val hasZones: Boolean) : NavigationEvent
