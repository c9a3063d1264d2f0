package localities

/** The recent localities and suggestions the user searched, under the name the home screen uses. */
typealias LocalityRepository = geo.locality.recent.LocalityRepository
