/*
 * Collects the fragment's gutter flow with collector mode 1, which shows or hides the grid tabs
 * container.
 */
package ad.media

internal suspend fun ItemsFlowCollectLambda(owner: MediaFragment) {
    owner.gutter.value.collect(MediaPageCollector(1, owner))
}
