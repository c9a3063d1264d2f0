/*
 * Builds the edit-search view binding by hand from a fragment's inflated view, and also acts as a
 * one-argument callback. EditSearchFragment passes two instances to viewBinding. ViewBinder(1)
 * turns the fragment into a FragmentEditSearchBinding, and DEFAULT_BINDER, of kind 0, receives a
 * binding and returns Unit. Building requires the fragment's view to exist and every looked-up
 * child to be present. The first missing child stops the build with a NullPointerException naming
 * its resource.
 */
package app.search.alerts

import it.mivenia.android.R
import androidx.fragment.app.Fragment
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import it.mivenia.android.core.databinding.FragmentEditSearchBinding
import app.ui.binding.MaterialCardBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import it.mivenia.android.search.presentation.CardLayout
import it.mivenia.android.widget.FormTextInputEditText
import it.mivenia.android.widget.FormTextInputLayout
import android.view.View

/** Kind 0 is the no-op callback for a released binding; any other kind binds the fragment's view. */
class ViewBinder(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the argument: anything but a ViewBinding throws
                // ClassCastException, and nothing else is done with it.
                o as ViewBinding
                Unit
            }
            else -> bindFragment(o as Fragment)
        }
    }

    /**
     * Builds a new binding on each call, looking views up in the order below. It stops at the
     * first missing one, so the exception names only that view.
     */
    private fun bindFragment(fragment: Fragment): FragmentEditSearchBinding {
        // requireView() throws IllegalStateException before the view is created or after it is
        // destroyed, so binding outside that window fails here.
        val container = fragment.requireView()
        // findChildViewById searches below each child of the root, never the root itself. For a
        // missing card, the message reads "Missing required view with ID:
        // <package>:id/alertsCardLayout", because getResourceName returns package, type and entry.
        val alertsCardLayout = ViewBindings.findChildViewById<CardLayout<*, *>>(container, R.id.alertsCardLayout)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.alertsCardLayout))
        val editSearchAlertsContainer =
            ViewBindings.findChildViewById<MaterialCardView>(container, R.id.editSearchAlertsContainer)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchAlertsContainer))
        val editSearchDelete = ViewBindings.findChildViewById<MaterialButton>(container, R.id.editSearchDelete)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchDelete))
        val editSearchGeoLocalityCardLayout =
            ViewBindings.findChildViewById<CardLayout<*, *>>(container, R.id.editSearchGeoLocalityCardLayout)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchGeoLocalityCardLayout))
        val editSearchGeoLocalityContainer =
            ViewBindings.findChildViewById<MaterialCardView>(container, R.id.editSearchGeoLocalityContainer)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchGeoLocalityContainer))
        val editSearchPreviewCardLayout =
            ViewBindings.findChildViewById<CardLayout<*, *>>(container, R.id.editSearchPreviewCardLayout)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchPreviewCardLayout))
        val editSearchPreviewContainer =
            ViewBindings.findChildViewById<MaterialCardView>(container, R.id.editSearchPreviewContainer)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchPreviewContainer))
        val editSearchNameCardLayout =
            ViewBindings.findChildViewById<CardLayout<*, *>>(container, R.id.editSearchNameCardLayout)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchNameCardLayout))
        val editSearchNameContainer =
            ViewBindings.findChildViewById<MaterialCardView>(container, R.id.editSearchNameContainer)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchNameContainer))
        // editSearchsScrollView, editSearchsTagViewContainer, editSearchsTaxononyContainer and
        // preferenceCaptureImageView are looked up only to require them. A missing one still
        // aborts the build, though none of them is passed to the binding.
        ViewBindings.findChildViewById<ScrollView>(container, R.id.editSearchsScrollView)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchsScrollView))
        ViewBindings.findChildViewById<ConstraintLayout>(container, R.id.editSearchsTagViewContainer)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchsTagViewContainer))
        ViewBindings.findChildViewById<FrameLayout>(container, R.id.editSearchsTaxononyContainer)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.editSearchsTaxononyContainer))
        val loadingIndicatorLayout =
            ViewBindings.findChildViewById<View>(container, R.id.loadingIndicatorLayout)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.loadingIndicatorLayout))
        MaterialCardBinding.bind(loadingIndicatorLayout)
        ViewBindings.findChildViewById<ImageView>(container, R.id.preferenceCaptureImageView)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.preferenceCaptureImageView))
        val textInputEditTextSearchName =
            ViewBindings.findChildViewById<FormTextInputEditText>(container, R.id.textInputEditTextSearchName)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.textInputEditTextSearchName))
        val searchFiltersTextInputField =
            ViewBindings.findChildViewById<FormTextInputLayout>(container, R.id.searchFiltersTextInputField)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.searchFiltersTextInputField))
        val textViewSummaryDetail =
            ViewBindings.findChildViewById<TextView>(container, R.id.textViewSummaryDetail)
                ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.textViewSummaryDetail))
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(container, R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + container.resources.getResourceName(R.id.toolbar))
        // The root must be a ConstraintLayout, or the cast throws ClassCastException. The
        // arguments match the constructor by position, so swapping two views of the same type,
        // such as two CardLayouts, would still compile but bind the wrong fields.
        return FragmentEditSearchBinding(
            container as ConstraintLayout,
            alertsCardLayout,
            editSearchAlertsContainer,
            editSearchDelete,
            editSearchGeoLocalityCardLayout,
            editSearchGeoLocalityContainer,
            editSearchPreviewCardLayout,
            editSearchPreviewContainer,
            editSearchNameCardLayout,
            editSearchNameContainer,
            textInputEditTextSearchName,
            searchFiltersTextInputField,
            textViewSummaryDetail,
            toolbar
        )
    }

    companion object {
        /**
         * One shared kind-0 instance, which EditSearchFragment passes as the last argument of
         * viewBinding.
         */
        val DEFAULT_BINDER = ViewBinder(0)
    }
}
