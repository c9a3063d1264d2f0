package app.feedback

import feedback.Feedback
import it.mivenia.android.R

/** The confirmation shown once an ad of the results was removed from the user's saved ads. */
object RemoveAdFeedback : Feedback {
    override val animation: Int get() = R.raw.feedback_success
    override val title: Int get() = R.string.saved_ads
    override val message: Int get() = R.string.ad_removed_message
}
