package app.filter

import app.usecase.Result2
import it.mivenia.android.search.data.entity.Search
import search.repository.SearchRepository

/** Loads the stored search with [searchId]; the value is null when there is none. */
internal suspend fun SearchRepository.loadSearch(searchId: Long): Result2<Search?> = findSearch(searchId)
