package zone2

/**
 * What closing the zone screen sends back: [UiEvent.Close] with the built suggestion, or
 * [CloseEvent] when nothing was chosen.
 */
sealed interface ActionEvent
