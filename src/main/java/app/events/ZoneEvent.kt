package app.events

/** An event the zone map sends to the rest of the zone screen. */
sealed interface ZoneEvent {

    /** The map was tapped: the search results over it are hidden. */
    data object HideResults : ZoneEvent
}
