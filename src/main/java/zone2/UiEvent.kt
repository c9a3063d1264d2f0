package zone2

import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * Events of the zone screen.
 */
sealed class UiEvent : ActionEvent {

    /** Closes the screen, handing back [suggestion] for the selected zones. */
    data class Close(val suggestion: LocalitySearchSuggestion) : UiEvent()
}
