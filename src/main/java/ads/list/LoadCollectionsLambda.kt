/*
 * Collects collectionsLoadState with AdsListCollector tag 7; never returns normally.
 */
package ads.list

internal suspend fun AdsListViewModel.loadCollections(): Nothing =
    state.collectionsLoadState.collect(AdsListCollector(this, 7))
