package gallery

/** Opens the gallery for each state emitted by the view model's route flow. */
internal suspend fun collectRoutes(fragment: ThumbnailsFragment) {
    // Mode 0 opens the full-screen gallery on each emitted slideshow state.
    fragment.viewModel.routeFlow.collect(ValueCollector(fragment, 0))
}
