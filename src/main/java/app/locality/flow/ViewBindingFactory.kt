/*
 * Checks or builds view bindings for the locality screens, with the action picked by the kind
 * fixed at construction. Kinds 0 and 1 take a binding and do nothing. Kind 2 assembles a
 * FragmentLocalitySearchBinding from a fragment's view by hand. Every other kind checks the
 * select-locality views and returns the generated bind of the root. Each required lookup throws
 * through missingView when its id is absent, so a layout change fails at once with the resource
 * name.
 */
package app.locality.flow

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.AdDetailFormBinding
import app.ui.binding.FragmentLocalitySearchBinding
import app.ui.binding.FragmentSelectLocalityBinding
import app.ui.binding.LinearKindBinding
import app.ui.binding.PolymorphicBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import it.mivenia.android.geo.locality.presentation.LocalitySearchesView
import it.mivenia.android.widget.HorizontalListView
import it.mivenia.android.widget.RoundedMaterialToolbar
import it.mivenia.android.widget.SearchInputView
import it.mivenia.android.core.R

class ViewBindingFactory(
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Shared instances for the two no-op kinds, exposed as static fields for Java callers.
     */
    companion object {
        @JvmField
        val searchBinder = ViewBindingFactory(kind = 0)

        @JvmField
        val listBinder = ViewBindingFactory(kind = 1)
    }

    /**
     * The argument is cast unchecked, so a view binding given to kind 2 or above, or a fragment
     * given to kind 0 or 1, throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> bindSearchScreen(value as ViewBinding)
            1 -> bindListScreen(value as ViewBinding)
            2 -> bindLocalityScreen(value as Fragment)
            else -> bindSelectLocalityScreen(value as Fragment)
        }

    // No-op callbacks on a binding.
    private fun bindSearchScreen(binding: ViewBinding) = Unit

    private fun bindListScreen(binding: ViewBinding) = Unit

    /**
     * Needs the fragment's view to exist; requireView throws IllegalStateException when the
     * fragment has no view.
     */
    private fun bindLocalityScreen(fragment: Fragment): FragmentLocalitySearchBinding {
        val rootView = fragment.requireView()

        val listPlaceholderView = ViewBindings.findChildViewById<View>(rootView, R.id.listPlaceholder)
            ?: missingView(rootView, R.id.listPlaceholder)
        val listPlaceholder = LinearKindBinding(listPlaceholderView as LinearLayout, 3)

        val loadingPlaceholderView = ViewBindings.findChildViewById<View>(rootView, R.id.loadingPlaceholderView)
            ?: missingView(rootView, R.id.loadingPlaceholderView)
        // The result is discarded; this lookup only fails fast if the progress bar is missing from
        // the loading placeholder.
        ViewBindings.findChildViewById<ProgressBar>(loadingPlaceholderView, R.id.progressBar)
            ?: missingView(loadingPlaceholderView, R.id.progressBar)
        val loadingPlaceholder = LinearKindBinding(loadingPlaceholderView as LinearLayout, 4)

        // The root must itself be a LinearLayout; it is passed twice below, as the binding root
        // and as the list layout.
        val listLayout = rootView as LinearLayout

        val searchBarView = ViewBindings.findChildViewById<View>(rootView, R.id.searchBar)
            ?: missingView(rootView, R.id.searchBar)
        val searchBarLayout = searchBarView as RelativeLayout
        // The label and input are searched inside the search bar, not the whole root, so they must
        // be its descendants.
        val recentSearchesLabel = ViewBindings.findChildViewById<MaterialButton>(searchBarView, R.id.recentSearchesLabel)
            ?: missingView(searchBarView, R.id.recentSearchesLabel)
        val searchInput = ViewBindings.findChildViewById<SearchInputView>(searchBarView, R.id.searchInputView)
            ?: missingView(searchBarView, R.id.searchInputView)
        val searchBar = PolymorphicBinding(
            searchBarLayout,
            searchBarLayout as Any,
            recentSearchesLabel,
            searchInput as Any,
            11,
        )

        val localitySearchesView = ViewBindings.findChildViewById<LocalitySearchesView>(rootView, R.id.citiesView)
            ?: missingView(rootView, R.id.citiesView)
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
            ?: missingView(rootView, R.id.toolbar)

        return FragmentLocalitySearchBinding(
            listLayout,
            listPlaceholder,
            loadingPlaceholder,
            listLayout,
            searchBar,
            localitySearchesView,
            toolbar,
        )
    }

    /**
     * Checks the required views itself, reporting any missing one through missingView, then
     * returns the generated bind of the same root view.
     */
    private fun bindSelectLocalityScreen(fragment: Fragment): FragmentSelectLocalityBinding {
        val rootView = fragment.requireView()

        val frequentSearches = ViewBindings.findChildViewById<HorizontalListView>(rootView, R.id.mostFrequentSearchesView)
            ?: missingView(rootView, R.id.mostFrequentSearchesView)
        val citiesView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.citiesFilteredView)
            ?: missingView(rootView, R.id.citiesFilteredView)
        val searchBarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbarLayout)
            ?: missingView(rootView, R.id.toolbarLayout)
        // The input and toolbar are looked up inside the toolbar layout, which must be an
        // AppBarLayout or the cast below fails.
        val searchInput = ViewBindings.findChildViewById<SearchInputView>(searchBarView, R.id.searchInput)
            ?: missingView(searchBarView, R.id.searchInput)
        val toolbar = ViewBindings.findChildViewById<RoundedMaterialToolbar>(searchBarView, R.id.toolbar)
            ?: missingView(searchBarView, R.id.toolbar)
        val searchBar = AdDetailFormBinding(
            searchBarView as AppBarLayout,
            searchInput,
            toolbar,
            26,
        )

        return FragmentSelectLocalityBinding.bind(rootView)
    }

    /**
     * Returning Nothing lets each lookup use this after the elvis operator and keep a non-null
     * type; the message carries the full resource name of the absent id.
     */
    private fun missingView(parent: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}
