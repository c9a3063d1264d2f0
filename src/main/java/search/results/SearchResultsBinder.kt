/*
 * Turns a fragment's inflated view into the search results binding, or does nothing when
 * unbinding. Kind 0 only casts its argument to ViewBinding and returns Unit. Any other kind treats
 * the argument as a Fragment and looks up every required child by id, throwing at the first one
 * that is absent. It wraps the included form header and the list sheet in their own bindings, then
 * assembles FragmentSearchResultsBinding from the found views.
 */
package search.results

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import it.mivenia.android.ad.collection.presentation.AdListView
import it.mivenia.android.ad.collection.presentation.BlockDescendantsConstraintLayout
import it.mivenia.android.core.R
import app.ui.binding.AdDetailFormBinding
import it.mivenia.android.core.databinding.FragmentSearchResultsBinding
import app.ui.binding.PolymorphicBinding
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton
import it.mivenia.android.widget.HorizontalChipFiltersView

/**
 * Implements a plain function type, so one class can be handed in as both the binder (kind 1) and
 * the destroy callback (kind 0).
 */
class SearchResultsBinder(private val kind: Int) : (Any?) -> Any {
    companion object {
        // Shared no-op callback for a destroyed binding
        val NO_OP = SearchResultsBinder(0)
    }

    override fun invoke(view: Any?): Any {
        return when (kind) {
            0 -> {
                // Only checks the argument's type; a non-ViewBinding argument throws
                // ClassCastException, and nothing is released.
                view as ViewBinding
                Unit
            }
            else -> bindFragment(view as Fragment)
        }
    }

    /**
     * Returns Nothing, so it can stand on the right of ?: and leave each found view typed as
     * non-null.
     */
    private fun missing(view: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    private fun bindFragment(fragment: Fragment): FragmentSearchResultsBinding {
        // requireView throws IllegalStateException when the fragment has no view, so binding must
        // wait until the view exists.
        val view = fragment.requireView()
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar_layout) ?: missing(view, R.id.appbar_layout)
        // Looked up only to fail early when the view is absent; the result is not kept.
        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.container) ?: missing(view, R.id.container)
        val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.filter_button) ?: missing(view, R.id.filter_button)
        val chips = ViewBindings.findChildViewById<HorizontalChipFiltersView>(view, R.id.chip_filters) ?: missing(view, R.id.chip_filters)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.empty_results_container) ?: missing(view, R.id.empty_results_container)
        val frag = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container) ?: missing(view, R.id.fragment_container)
        val polymorphic = ViewBindings.findChildViewById<FrameLayout>(view, R.id.polymorphic_view) ?: missing(view, R.id.polymorphic_view)
        val include = ViewBindings.findChildViewById<View>(view, R.id.polymorphic_form) ?: missing(view, R.id.polymorphic_form)
        // The include's root is itself the form's RelativeLayout, so the same view becomes the
        // form binding's root.
        val inner = include as RelativeLayout
        // Searched under the include rather than the fragment root, so a clash of ids elsewhere in
        // the layout cannot match.
        ViewBindings.findChildViewById<LinearLayout>(include, R.id.linear_layout_container) ?: missing(include, R.id.linear_layout_container)
        val t1 = ViewBindings.findChildViewById<TextView>(include, R.id.title_label) ?: missing(include, R.id.title_label)
        val t2 = ViewBindings.findChildViewById<TextView>(include, R.id.subtitle_label) ?: missing(include, R.id.subtitle_label)
        val form = AdDetailFormBinding(inner, t1, t2, 16)

        // The fragment's root view must be the CoordinatorLayout, or this cast throws.
        val coord = view as CoordinatorLayout
        val fabA = ViewBindings.findChildViewById<ExtendedScrollFloatingActionButton>(view, R.id.filter_button_secondary) ?: missing(view, R.id.filter_button_secondary)
        val sheet = ViewBindings.findChildViewById<View>(view, R.id.bottom_sheet) ?: missing(view, R.id.bottom_sheet)
        val adListView = ViewBindings.findChildViewById<AdListView>(sheet, R.id.ad_list) ?: missing(sheet, R.id.ad_list)
        // The sheet view is passed twice to PolymorphicBinding, as its root and as its container.
        val container = sheet as BlockDescendantsConstraintLayout
        ViewBindings.findChildViewById<View>(sheet, R.id.list_container) ?: missing(sheet, R.id.list_container)
        val t3 = ViewBindings.findChildViewById<TextView>(sheet, R.id.header_title) ?: missing(sheet, R.id.header_title)
        val polymorphicWrapper = PolymorphicBinding(container, adListView, container, t3, 12)

        val fabB = ViewBindings.findChildViewById<ExtendedScrollFloatingActionButton>(view, R.id.menu_item_detail) ?: missing(view, R.id.menu_item_detail)
        // Presence check only, like the other discarded lookups.
        ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.rl_home_content) ?: missing(view, R.id.rl_home_content)
        val sorting = ViewBindings.findChildViewById<View>(view, R.id.sortingDescendantFocusability) ?: missing(view, R.id.sortingDescendantFocusability)

        // Arguments are positional and must follow the binding constructor's parameter order.
        return FragmentSearchResultsBinding(coord, appBar, button, chips, frag, polymorphic, form, fabA, polymorphicWrapper, fabB, sorting)
    }
}
