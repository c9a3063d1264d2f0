/*
 * Pairs an ad UI model with feedback, with a shortened toString label.
 */
package search.results

import feedback.Feedback
import app.ad.uimodel.AdUiModel

data class ContactState(val adUiModel: AdUiModel, val feedback: Feedback) : ButtonSizes {
    override fun toString(): String = "Contact(adUiModel=$adUiModel, feedback=$feedback)"
}
