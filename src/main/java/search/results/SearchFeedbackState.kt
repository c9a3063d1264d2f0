/*
 * Wraps search feedback as a ButtonSizes state with a short toString.
 */
package search.results

import feedback.Feedback

data class SearchFeedbackState(val feedback: Feedback) : ButtonSizes {
    override fun toString(): String = "Search(feedback=$feedback)"
}
