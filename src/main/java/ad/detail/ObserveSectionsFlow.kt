/*
 * Collects the tracker's events into the fragment through FragmentFlowCollector 0.
 */
package ad.detail

suspend fun ObserveSectionsFlow(fragment: AdDetailFragment) {
    fragment.scrollSectionTracker.events.collect(FragmentFlowCollector(fragment, 0))
}
