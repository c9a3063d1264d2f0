package it.mivenia.android.search.map.presentation.strategies.markers.model

/**
 * Thrown when markers are requested before a search has been executed.
 *
 * @param message custom error message.
 */
class MarkersSearchNotExecutedException(message: String) : RuntimeException(message)
