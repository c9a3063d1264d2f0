/*
 * Collects the tracker's price proposals into the fragment through FragmentFlowCollector 1.
 */
package ad.detail

suspend fun ObserveTelreTroFlow(fragment: AdDetailFragment) {
    fragment.scrollSectionTracker.priceProposals.collect(FragmentFlowCollector(fragment, 1))
}
