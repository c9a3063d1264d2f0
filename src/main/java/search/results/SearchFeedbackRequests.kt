package search.results

import app.ui.model2.SearchFeedbackVisibility
import app.ui.model2.SearchFeedbackVisibilityHidden
import app.ui.model2.SearchFeedbackVisibilityShown
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the search feedback survey is asked for on the results screen: it is shown once the
 * user has looked through [FEEDBACK_AFTER_VIEWED_ADS] ads of the results,
 * and hidden when the results are loaded anew or the survey was answered.
 */
class SearchFeedbackRequests {

    private val visibility = MutableStateFlow<SearchFeedbackVisibility>(SearchFeedbackVisibilityHidden)

    /** The survey's visibility, as the results screen shows or hides it. */
    val pendingRequests: ResultsFlowHolder<SearchFeedbackVisibility> =
        ResultsFlowHolder(visibility)

    /** The survey's visibility now. */
    val current: SearchFeedbackVisibility
        get() = visibility.value

    /** The user has looked through [viewedAds] ads of the results. */
    fun onAdsViewed(viewedAds: Int) {
        if (viewedAds >= FEEDBACK_AFTER_VIEWED_ADS) {
            visibility.value = SearchFeedbackVisibilityShown
        }
    }

    /** The survey is answered, dismissed, or the results are loaded anew: it is hidden. */
    fun hide() {
        visibility.value = SearchFeedbackVisibilityHidden
    }

    companion object {
        /** The ads the user looks through before the search feedback survey is asked for. */
        const val FEEDBACK_AFTER_VIEWED_ADS = 10
    }
}
