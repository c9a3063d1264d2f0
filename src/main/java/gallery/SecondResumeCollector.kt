package gallery

/** Scrolls the list to each target emitted by the view model. */
internal suspend fun collectScrollTargets(fragment: ThumbnailsFragment) {
    val viewModel = fragment.viewModel
    // Mode 1 starts a smooth scroll toward each emitted target.
    viewModel.scrollTarget.collect(ValueCollector(fragment, 1))
}
