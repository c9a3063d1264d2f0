package app.home

/**
 * Collector for the prompt state of [HomePageFragment.viewModel].
 */
class LocationStateCollector(
    private val fragment: HomePageFragment
) {
    suspend fun invokeSuspend() {
        // Case index 2 of HomeEventCollector handles the prompt state.
        val presenter = fragment.viewModel()
        // Values that are neither ShowPrompt nor HidePrompt are ignored, and nothing happens while
        // the fragment has no prompt.
        val collector = HomeEventCollector(fragment, 2)
        presenter.promptController.state.collect(collector)
    }
}
