package gallery

/** Rebuilds the parent's tabs from the item counts emitted by the view model. */
internal suspend fun collectTabCounts(fragment: ThumbnailsFragment) {
    // Mode 2 clears and re-adds every tab on each emission.
    fragment.viewModel.tabCounts.collect(ValueCollector(fragment, 2))
}
