package app.locality.location

/** The place picked on the location search, under the name the map screens' observers use. */
typealias SelectedItemState = ChoiceOwner
