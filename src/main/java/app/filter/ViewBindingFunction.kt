/*
 * Works as a one-argument function: by kind, it either checks a ViewBinding or builds a binding
 * object from a fragment's inflated root view. The building kinds find each required child with
 * CommonUtils.findViewInChildren in a fixed order. If a child is missing, they throw a
 * NullPointerException that names the resource of the first missing id. Kind 5 gives
 * SearchFilterLayoutBinding, kind 7 SearchResultsBinding, kind 8 CoordinatorRecyclerBinding, and
 * kind 6 and every other kind give ImageTextBinding. The companion holds shared instances of the
 * five checking kinds.
 */
package app.filter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import app.common.CommonUtils
import app.ui.binding.AdSearchFilterBinding
import app.ui.binding.CoordinatorRecyclerBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.SearchFilterLayoutBinding
import app.ui.binding.SearchResultsBinding
import it.mivenia.android.R
import it.mivenia.android.widget.EmptyView
import it.mivenia.android.widget.HorizontalChipFiltersView
import it.mivenia.android.widget.LoadingButton

/**
 * Kinds 0 to 4 only check that the argument is a ViewBinding and return Unit; kinds 5 and up
 * bind views of the fragment's root. Every binding kind needs the fragment view to exist, or
 * requireView throws.
 */
class ViewBindingFunction(val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                // A non-ViewBinding argument throws ClassCastException.
                arg as ViewBinding
                return Unit
            }
            1 -> {
                arg as ViewBinding
                return Unit
            }
            2 -> {
                arg as ViewBinding
                return Unit
            }
            3 -> {
                arg as ViewBinding
                return Unit
            }
            4 -> {
                arg as ViewBinding
                return Unit
            }
            5 -> {
                val fragment = arg as Fragment
                val view = fragment.requireView()
                // The root must be a CoordinatorLayout, or this cast throws ClassCastException
                // before any child lookup.
                val layout = view as CoordinatorLayout
                val id = R.id.search_filter_layout

                // Kind 5 needs search_filter_layout first and then progress_bar, so when both are
                // missing the error names search_filter_layout.
                val searchFilterView = CommonUtils.findViewInChildren(view, id)
                if (searchFilterView != null) {
                    val searchFilterLayout =
                        AdSearchFilterBinding.bind(searchFilterView)

                    val id1 = R.id.progress_bar
                    // A progress_bar view that is not a LoadingButton throws ClassCastException
                    // here instead of the NullPointerException below.
                    val progressButton =
                        CommonUtils.findViewInChildren(view, id1) as LoadingButton?
                    if (progressButton != null) {
                        return SearchFilterLayoutBinding(
                            layout,
                            searchFilterLayout,
                            progressButton
                        )
                    }
                    // Reached only when the filter layout was found but the progress button was
                    // not.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(id1)
                        )
                    )
                }
                // getResourceName turns the numeric id into its package:type/name form for the
                // message.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.getResources().getResourceName(id)
                    )
                )
            }
            6 -> {
                val fragment = arg as Fragment
                // Kind 6 hands the whole root to ImageTextBinding.bind instead of looking up
                // children here.
                return ImageTextBinding.bind(fragment.requireView())
            }
            7 -> {
                val fragment = arg as Fragment
                val view = fragment.requireView()
                // id is reassigned before each lookup, so after any failed check it still holds
                // the missing id. For example, if retry_button is absent, the checks fall through
                // with id set to retry_button, and the single throw names it.
                var id = R.id.container_search_status
                val containerSearchStatus = CommonUtils.findViewInChildren(view, id) as ConstraintLayout?
                if (containerSearchStatus != null) {
                    id = R.id.retry_button
                    // Each lookup casts to the expected widget type, so a view with the right id
                    // but the wrong class throws ClassCastException rather than reaching the throw
                    // below.
                    val retryButton = CommonUtils.findViewInChildren(view, id) as MaterialButton?
                    if (retryButton != null) {
                        id = R.id.search_error
                        val searchError = CommonUtils.findViewInChildren(view, id) as EmptyView?
                        if (searchError != null) {
                            id = R.id.search_filters_scrollView
                            val searchFiltersScrollView =
                                CommonUtils.findViewInChildren(view, id) as NestedScrollView?
                            if (searchFiltersScrollView != null) {
                                id = R.id.search_filters_view
                                val searchFiltersView =
                                    CommonUtils.findViewInChildren(view, id) as HorizontalChipFiltersView?
                                if (searchFiltersView != null) {
                                    id = R.id.search_results_recycler_view
                                    val searchResultsRecyclerView =
                                        CommonUtils.findViewInChildren(view, id) as RecyclerView?
                                    if (searchResultsRecyclerView != null) {
                                        id = R.id.search_results_title
                                        val searchResultsTitle =
                                            CommonUtils.findViewInChildren(view, id) as TextView?
                                        if (searchResultsTitle != null) {
                                            id = R.id.toolbar
                                            // toolbar must be present as the last of the eight
                                            // required children.
                                            val toolbar =
                                                CommonUtils.findViewInChildren(view, id) as AppBarLayout?
                                            if (toolbar != null) {
                                                // The root is cast to LinearLayout only after all
                                                // eight children are found, so a root of another
                                                // type throws ClassCastException at this point.
                                                return SearchResultsBinding(
                                                    view as LinearLayout,
                                                    containerSearchStatus,
                                                    retryButton,
                                                    searchError,
                                                    searchFiltersScrollView,
                                                    searchFiltersView,
                                                    searchResultsRecyclerView,
                                                    searchResultsTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed nested check falls through to this one throw.
                throw NullPointerException(
                    "Missing required view with ID: "
                        .plus(view.getResources().getResourceName(id))

                )
            }
            8 -> {
                val fragment = arg as Fragment
                val view = fragment.requireView()
                val layout = view as CoordinatorLayout
                val id = R.id.recent_search_list
                // Kind 8 requires only one child, the recent_search_list RecyclerView.
                val drawerList = CommonUtils.findViewInChildren(
                    view,
                    id
                ) as RecyclerView?
                if (drawerList == null) {
                    // Reached when recent_search_list is absent; the message carries its resource
                    // name.
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.getResources().getResourceName(id)
                        )
                    )
                }
                // The CoordinatorLayout root and the list become the binding's two views.
                return CoordinatorRecyclerBinding(
                    layout,
                    drawerList
                )
            }
            else -> {
                // Negative kinds and kinds above 8 bind the same way as kind 6.
                val fragment = arg as Fragment
                return ImageTextBinding.bind(fragment.requireView())
            }
        }
    }

    /**
     * Shared instances of the checking kinds, 0 to 4, which carry no state and can be reused.
     */
    companion object {
        /**
         * JvmField exposes each instance to Java as a plain static field instead of a getter on
         * the companion.
         */
        @JvmField
        val NO_OP_KIND_0 = ViewBindingFunction(0)

        @JvmField
        val NO_OP_KIND_1 = ViewBindingFunction(1)

        @JvmField
        val NO_OP_KIND_2 = ViewBindingFunction(2)

        @JvmField
        val NO_OP_KIND_3 = ViewBindingFunction(3)

        @JvmField
        val NO_OP_KIND_4 = ViewBindingFunction(4)
    }
}
