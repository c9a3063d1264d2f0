package gallery

/** Feeds the thumbnails emitted by the view model to the adapter. */
internal suspend fun collectThumbnails(fragment: ThumbnailsFragment) {
    val viewModel = fragment.viewModel
    // Mode 3 hands each thumbnail list straight to the adapter.
    viewModel.thumbnails.collect(ValueCollector(fragment, 3))
}
