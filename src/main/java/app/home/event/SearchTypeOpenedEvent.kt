package app.home.event

import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import model.AreaMode
import model.AreaSuggestionMode
import model.DrawMode
import model.DrawSavedMode
import model.MapMode
import model.NearbyMode
import model.SearchMode
import model.TravelTimeMode

/**
 * A way of searching opened from [entryPoint]; the tracker sends the type's value and the entry
 * point label.
 */
class SearchTypeOpenedEvent(
    val type: Type,
    override val entryPoint: EntryPoint?,
) : AnalyticsEvent("Experience", "Type Of Search Opened", type.value) {

    /** The ways of searching, with the value the tracker sends for each. */
    enum class Type(val value: String) {
        AREA("Area"),
        MAP("Map"),
        DRAW("Draw"),
        NEARBY("Nearby"),
        TRAVEL_TIME("Travel Time");

        companion object {
            /** The type a search mode opens; typed and suggested areas are both an area search. */
            fun of(mode: SearchMode): Type = when (mode) {
                AreaMode, AreaSuggestionMode -> AREA
                MapMode -> MAP
                DrawMode, DrawSavedMode -> DRAW
                NearbyMode -> NEARBY
                TravelTimeMode -> TRAVEL_TIME
            }
        }
    }
}
