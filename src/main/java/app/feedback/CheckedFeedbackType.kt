/*
 * Carries the checked feedback type; toString prints it as Checked(feedbackType=…).
 */
package app.feedback

import feedback.data.SendFeedbackModel

data class CheckedFeedbackType(val feedbackType: SendFeedbackModel.Type) : FeedbackTypeGroupState {

    override fun toString(): String = "Checked(feedbackType=" + feedbackType + ")"
}
