package ad.detail

import app.filter.SearchListViewModel
import app.usecase.Result2

/**
 * Clears the user's saved searches: every stored search leaves the search lists, which follow
 * the stored searches. A failure comes back in the result.
 */
internal suspend fun SearchListViewModel.clearSearches(): Result2<Int> = searchRepository.deleteAll()
