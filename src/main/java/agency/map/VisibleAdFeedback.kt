package agency.map

import app.ui.controls.Feedback
import it.mivenia.android.ad.domain.model.Ad

/**
 * Map effect on a visible ad feedback.
 *
 * @property ad The ad object
 * @property feedback [Feedback]
 */
data class VisibleAdFeedback(val ad: Ad?, val feedback: Feedback) : MapEffect {
    /**
     * Prints the prefix "Visible" rather than the class name, so it reads like VisibleAdState in
     * logs.
     */
    override fun toString(): String = "Visible(ad=$ad, feedback=$feedback)"
}
