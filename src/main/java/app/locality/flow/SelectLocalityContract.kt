package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.Location

/** Events of the select-locality screen. */
object SelectLocalityContract {
    sealed interface Event {
        /** The screen closes with the chosen [items]. */
        data class DismissEvent(val items: List<Location>) : Event
    }
}
