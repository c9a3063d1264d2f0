package app.feedback

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.SendFeedbackFragmentBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.ChipGroup
import it.mivenia.android.feedback.presentation.widget.FeedbackRadioTextGroup
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout
import viewbinding.ArgumentBundle
import views.ViewFinder

internal class SendFeedbackBindingInflater(
    private val variant: Int,
) : Function1<Any, Any> {

    /**
     * Variant 0 only casts its argument to ArgumentBundle and returns Unit, while any other
     * variant builds the binding from a fragment's view.
     */
    override fun invoke(p1: Any): Any {
        when (variant) {
            0 -> {
                p1 as ArgumentBundle
                return Unit
            }
            else -> {
                val fragment = p1 as Fragment
                // requireView throws unless the fragment's view exists, so this must run between
                // onCreateView and onDestroyView.
                val view = fragment.requireView()
                // Tracks the id being looked up so a missing view can be reported
                var id = 2131427619
                val button = ViewFinder.findChildViewById<MaterialButton>(view, 2131427619)
                if (button != null) {
                    id = 2131427714
                    val chipGroup = ViewFinder.findChildViewById<ChipGroup>(view, 2131427714)
                    if (chipGroup != null) {
                        id = 2131427863
                        val formView = ViewFinder.findChildViewById<View>(view, 2131427863)
                        if (formView != null) {
                            // The form child is bound as its own nested binding, so the views
                            // inside it are found through AdDetailFormBinding rather than looked
                            // up here.
                            val form = AdDetailFormBinding.bind(formView)
                            id = 2131428071
                            val emailInput = ViewFinder.findChildViewById<FormTextInputEditText>(view, 2131428071)
                            if (emailInput != null) {
                                id = 2131428073
                                val descriptionInput = ViewFinder.findChildViewById<FormTextInputEditText>(view, 2131428073)
                                if (descriptionInput != null) {
                                    id = 2131428315
                                    val layout = ViewFinder.findChildViewById<LinearLayout>(view, 2131428315)
                                    if (layout != null) {
                                        id = 2131428695
                                        val feedbackTypeGroup = ViewFinder.findChildViewById<FeedbackRadioTextGroup>(view, 2131428695)
                                        if (feedbackTypeGroup != null) {
                                            id = 2131428725
                                            val secondLayout = ViewFinder.findChildViewById<LinearLayout>(view, 2131428725)
                                            if (secondLayout != null) {
                                                id = 2131428787
                                                val scrollView = ViewFinder.findChildViewById<NestedScrollView>(view, 2131428787)
                                                if (scrollView != null) {
                                                    id = 2131429078
                                                    val emailLayout = ViewFinder.findChildViewById<FormTextInputLayout>(view, 2131429078)
                                                    if (emailLayout != null) {
                                                        id = 2131429079
                                                        val descriptionLayout = ViewFinder.findChildViewById<FormTextInputLayout>(view, 2131429079)
                                                        if (descriptionLayout != null) {
                                                            id = 2131429157
                                                            val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, 2131429157)
                                                            if (toolbar != null) {
                                                                // The root view must be a LinearLayout, otherwise
                                                                // this cast throws ClassCastException.
                                                                return SendFeedbackFragmentBinding(
                                                                    view as LinearLayout,
                                                                    button,
                                                                    chipGroup,
                                                                    form,
                                                                    emailInput,
                                                                    descriptionInput,
                                                                    layout,
                                                                    feedbackTypeGroup,
                                                                    secondLayout,
                                                                    scrollView,
                                                                    emailLayout,
                                                                    descriptionLayout,
                                                                    toolbar,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup fails. The resource name of the first
                // missing id goes into the exception message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    companion object {
        /**
         * Shared variant 0 instance, passed as the second function to viewBinding.
         */
        val INSTANCE = SendFeedbackBindingInflater(0)
    }
}
