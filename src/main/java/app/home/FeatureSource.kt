package app.home

/**
 * The error message job that [HomeFragment.showMessage] starts in the view model's scope: it posts
 * [message] to the view model's navigation state, which the fragment collects and shows.
 */
class FeatureSource(
    private val viewModel: HomeViewModel,
    private val message: String,
) {

    /** Posts the message; it runs in the view model's scope, so it outlives the fragment's view. */
    suspend fun load() {
        viewModel.navigate(message)
    }
}
