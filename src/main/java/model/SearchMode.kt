package model

/**
 * How the user chooses where to search: by area (typed or suggested), on the map, by drawing
 * (new or saved), around the user's position or by travel time.
 */
sealed class SearchMode : search4.SearchMode

data object AreaMode : SearchMode()

data object AreaSuggestionMode : SearchMode()

data object MapMode : SearchMode()

data object DrawMode : SearchMode()

data object DrawSavedMode : SearchMode()

data object NearbyMode : SearchMode()

data object TravelTimeMode : SearchMode()
