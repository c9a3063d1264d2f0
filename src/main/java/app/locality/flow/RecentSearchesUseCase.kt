package app.locality.flow

import geo.locality.recent.LocalityRepository

/**
 * The recent searches of the locality search, kept by [repository]; a suggestion swiped away is
 * removed there.
 */
class RecentSearchesUseCase(val repository: LocalityRepository)
