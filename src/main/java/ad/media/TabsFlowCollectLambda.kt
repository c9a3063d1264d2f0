/*
 * Collects the selected tab flow with collector mode 0, which swaps the page fragment for each
 * tab.
 */
package ad.media

internal suspend fun TabsFlowCollectLambda(owner: MediaFragment) {
    owner.viewModel.selectedTabFlow.collect(MediaPageCollector(0, owner))
}
