/*
 * Collects collectionsState with AdsListCollector tag 5; never returns normally.
 */
package ads.list

internal suspend fun AdsListViewModel.observeCollections(): Nothing =
    state.collectionsState.collect(AdsListCollector(this, 5))
