package app.feedback

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import app.ui.binding.SendFeedbackFragmentBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.mivenia.android.R

/*
 * What the feedback screen shows while and after the feedback is sent.
 */

private const val LOADER_TAG = "send_feedback_loader"

/**
 * The animation shown while the feedback is sent: an indeterminate bar on top of the form, added
 * hidden on first use.
 */
val SendFeedbackFragmentBinding.vAnimationLoader: ContentLoadingProgressBar
    get() {
        val container = root as ViewGroup
        return container.findViewWithTag(LOADER_TAG)
            ?: ContentLoadingProgressBar(container.context).also {
                it.tag = LOADER_TAG
                it.isIndeterminate = true
                it.visibility = View.GONE
                container.addView(it, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
    }

/** Where the screen navigates: the fragment manager its screens are swapped in. */
fun SendFeedbackFragment.findNavController(): FragmentManager = parentFragmentManager

/** The feedback could not be sent: a dialog says so, and the form stays as it was. */
fun SendFeedbackFragment.showSuccessErrorDialog() {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(R.string.measurement_record_text)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** The feedback was sent: the screen reports success to its caller and closes. */
fun SendFeedbackFragment.navigateToSuccessScreen() {
    val activity = requireActivity()
    activity.setResult(Activity.RESULT_OK)
    activity.onBackPressedDispatcher.onBackPressed()
}
