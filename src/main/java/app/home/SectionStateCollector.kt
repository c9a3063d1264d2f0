package app.home

/**
 * Collector for the section list state of [HomePageFragment.viewModel].
 */
class SectionStateCollector(
    private val fragment: HomePageFragment
) {
    suspend fun invokeSuspend() {
        /*
           Notice the HomeEventCollector to have case indexes.
           The indexes represents the switch case inside the collector -> emit() override.
         */
        val presenter = fragment.viewModel()
        // Index 1 casts every value to HomeUiState, so uiState must emit only that type.
        val collector = HomeEventCollector(fragment, 1)
        presenter.uiState.collect(collector)
    }
}
