/*
 * Shows a bottom sheet with a Lottie animation, a title and an optional message, all given as
 * resource ids in the arguments. onCreate reads the ids, and onViewCreated loads them into the
 * views and attaches a kind-0 FeedbackAnimatorListener. onStart plays the animation, and when it
 * ends the listener dismisses the sheet one second later. onDestroyView cancels that pending job
 * and detaches the listener before the view goes away.
 */
package app.ui.controls

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.binding.FeedbackBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import delegate.FragmentViewBindings
import it.mivenia.android.R
import kotlinx.coroutines.Job

class FeedbackBottomSheet : BottomSheetDialogFragment(R.layout.fragment_bottom_sheet_feedback) {

    private val binding: FeedbackBinding by FragmentViewBindings.viewBinding(
        this,
        FeedbackBindingFactory(1),
        FeedbackBindingFactory.INSTANCE
    )

    /**
     * Written by the animator listener and cancelled in onDestroyView, so a dismissal never fires
     * after the view is destroyed.
     */
    internal var dismissJob: Job? = null

    private var animationRes: Int = 0
    private var titleRes: Int = 0
    private var messageRes: Int = 0

    private val animatorListener = FeedbackAnimatorListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when no arguments were set, and any missing key reads as 0.
        val args = requireArguments()
        animationRes = args.getInt("arg_animation")
        titleRes = args.getInt("arg_title")
        messageRes = args.getInt("arg_message")
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTransparentStatusBarDynamicTextColor_Mivenia)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Opens fully expanded instead of at peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onDestroyView() {
        dismissJob?.cancel()
        binding.animation.removeAnimatorListener(animatorListener)
        binding.animation.clearAnimation()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        binding.animation.playAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        b.animation.enableMergePathsForKitKatAndAbove(true)
        b.animation.setAnimation(animationRes)
        b.animation.addAnimatorListener(animatorListener)
        // titleRes gets no zero check, so it must be a valid string id.
        b.title.text = getString(titleRes)
        val msgRes = messageRes
        // A message id of 0 means no message, so the text is cleared instead of resolving a
        // resource.
        b.message.text = if (msgRes != 0) getString(msgRes) else null
    }
}
