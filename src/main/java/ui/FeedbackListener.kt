package ui

import androidx.fragment.app.Fragment
import feedback.Feedback
import messages.FeedbackExtensions

/** Confirms [feedback] to the user in the feedback sheet over this fragment. */
fun Fragment.onFeedbackListener(feedback: Feedback) = FeedbackExtensions.showFeedback(this, feedback)
