package messages

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import feedback.Feedback
import feedback.FeedbackBottomSheetFragment

/**
 * Shows confirmations to the user in the feedback sheet.
 */
object FeedbackExtensions {

    /** Opens the feedback sheet for [feedback] over [target], in its child fragment manager. */
    @JvmStatic
    fun showFeedback(target: Fragment, feedback: Feedback) {
        FeedbackBottomSheetFragment().apply {
            arguments = bundleOf(
                "arg_animation" to feedback.animation,
                "arg_title" to feedback.title,
                "arg_message" to feedback.message
            )
        }.show(target.childFragmentManager, "FeedbackBottomSheetFragment")
    }
}
