/*
 * Builds the feedback screen's view binding from a fragment's root view by looking up each
 * required child by id in a fixed order, and fails with the resource name of the first child that
 * is absent. A single class serves two roles, chosen by the constructor integer: variant 0 only
 * type-checks an argument bundle, and any other variant performs the lookups. The lookups are
 * nested, so each one runs only after the one before it has found its view. A local id is
 * reassigned just before every lookup, and that id is what the failure path reports. The binding
 * may only be built while the fragment's view exists.
 */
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
import it.mivenia.android.R
import it.mivenia.android.feedback.presentation.widget.FeedbackRadioTextGroup
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout
import viewbinding.ArgumentBundle
import views.ViewFinder

/**
 * Implementing Function1<Any, Any> lets an instance be passed wherever a plain one-argument
 * function is expected, and the fragment passes one instance of each variant to viewBinding.
 */
internal class SendFeedbackBindingInflater(
    private val variant: Int,
) : Function1<Any, Any> {

    /**
     * Variant 0 only casts its argument to ArgumentBundle and returns Unit, while any other
     * variant builds the binding from a fragment's view.
     */
    override fun invoke(p1: Any): Any {
        // Only 0 is special-cased, so any other value, whether 1, 2 or negative, takes the lookup
        // path.
        when (variant) {
            0 -> {
                // If p1 is not an ArgumentBundle, this cast throws ClassCastException; otherwise
                // the cast value is discarded.
                p1 as ArgumentBundle
                return Unit
            }
            else -> {
                // Any argument that is not a Fragment throws ClassCastException here, before any
                // view is looked up.
                val fragment = p1 as Fragment
                // requireView throws unless the fragment's view exists, so this must run between
                // onCreateView and onDestroyView.
                val view = fragment.requireView()
                // Tracks the id being looked up so a missing view can be reported
                var id = R.id.send_feedback_binding_inflater_button
                // The button is looked up first. If both the button and the toolbar are missing,
                // the exception names only the button's id, because the chain stops at the first
                // null.
                val button = ViewFinder.findChildViewById<MaterialButton>(view, R.id.send_feedback_binding_inflater_button)
                if (button != null) {
                    // The id is reassigned before its lookup runs. If the chip group lookup
                    // returns null, id still holds R.id.chip_group when the failure path reads it.
                    id = R.id.chip_group
                    val chipGroup = ViewFinder.findChildViewById<ChipGroup>(view, R.id.chip_group)
                    if (chipGroup != null) {
                        id = R.id.form
                        val formView = ViewFinder.findChildViewById<View>(view, R.id.form)
                        if (formView != null) {
                            // The form child is bound as its own nested binding, so the views
                            // inside it are found through AdDetailFormBinding rather than looked
                            // up here.
                            val form = AdDetailFormBinding.bind(formView)
                            // The email input is searched for from the root view, not through the
                            // form binding created just above.
                            id = R.id.email_input
                            val emailInput = ViewFinder.findChildViewById<FormTextInputEditText>(view, R.id.email_input)
                            if (emailInput != null) {
                                id = R.id.description_input
                                val descriptionInput = ViewFinder.findChildViewById<FormTextInputEditText>(view, R.id.description_input)
                                if (descriptionInput != null) {
                                    id = R.id.send_feedback_binding_inflater_layout
                                    // Both this layout and the second layout below are expected to
                                    // be LinearLayouts. Finding a view of another type under the
                                    // same id is not checked by this null test.
                                    val layout = ViewFinder.findChildViewById<LinearLayout>(view, R.id.send_feedback_binding_inflater_layout)
                                    if (layout != null) {
                                        id = R.id.feedback_type_group
                                        val feedbackTypeGroup = ViewFinder.findChildViewById<FeedbackRadioTextGroup>(view, R.id.feedback_type_group)
                                        if (feedbackTypeGroup != null) {
                                            id = R.id.second_layout
                                            val secondLayout = ViewFinder.findChildViewById<LinearLayout>(view, R.id.second_layout)
                                            if (secondLayout != null) {
                                                id = R.id.content_container
                                                // The view found under content_container becomes the
                                                // scrollView field of the binding.
                                                val scrollView = ViewFinder.findChildViewById<NestedScrollView>(view, R.id.content_container)
                                                if (scrollView != null) {
                                                    id = R.id.email_layout
                                                    val emailLayout = ViewFinder.findChildViewById<FormTextInputLayout>(view, R.id.email_layout)
                                                    if (emailLayout != null) {
                                                        id = R.id.description_layout
                                                        val descriptionLayout = ViewFinder.findChildViewById<FormTextInputLayout>(view, R.id.description_layout)
                                                        if (descriptionLayout != null) {
                                                            id = R.id.toolbar
                                                            val toolbar = ViewFinder.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                                            // This point is reached only when all twelve lookups
                                                            // return non-null views. The binding receives the
                                                            // root view first, then the children in the same
                                                            // order they were looked up.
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
                // Failing with an exception means a caller never receives a null or half-filled
                // binding. If id is not a known resource, getResourceName throws
                // Resources.NotFoundException before this line runs.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Only the variant 0 instance is shared here, and the view-building variant is constructed by
     * its caller.
     */
    companion object {
        /**
         * Shared variant 0 instance, passed as the second function to viewBinding.
         */
        val INSTANCE = SendFeedbackBindingInflater(0)
    }
}
