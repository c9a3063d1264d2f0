package app.locality.location

/** A place offered when picking a location, [ChoiceOwner]. */
typealias SearchLocation = ChoiceOwner

/** A place found by a new search, [NewSearch]. */
typealias NewSearchLocation = NewSearch
