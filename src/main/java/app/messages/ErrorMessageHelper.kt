package app.messages

import ads.list.AdAdapter
import androidx.fragment.app.Fragment
import feedback.Feedback
import messages.FeedbackExtensions

/**
 * What the results screens show when an action ends or a list has nothing to show.
 */
object ErrorMessageHelper {

    /** Shows [feedback] to the user in the feedback sheet over [target]. */
    @JvmStatic
    fun showFeedback(target: Fragment, feedback: Feedback) {
        FeedbackExtensions.showFeedback(target, feedback)
    }

    /** Empties [adapter], so a list left behind by an earlier search is not shown any longer. */
    @JvmStatic
    fun clearAdapter(adapter: AdAdapter) {
        adapter.submitItems(emptyList())
    }
}
