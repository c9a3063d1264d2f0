/*
 * Collects adsState with AdsListCollector tag 6; never returns normally.
 */
package ads.list

internal suspend fun AdsListViewModel.observeAds(): Nothing =
    state.adsState.collect(AdsListCollector(this, 6))
