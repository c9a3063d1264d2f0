package locality

/** The listener told when a recent locality search is swiped off, under the name the swipe callback uses. */
typealias ContactAgencyFragment = localityflow.OnCitySearchSwipedOffListener
