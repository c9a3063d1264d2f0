package app.ui.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import it.mivenia.android.core.R
import it.mivenia.android.geo.locality.presentation.LocalitySearchesView
import it.mivenia.android.widget.SearchInputView

/**
 * The views of the locality search screen: the list and loading placeholders, the container of
 * the list, the search bar (its button and input), the recent localities list and the toolbar.
 */
class FragmentLocalitySearchBinding internal constructor(
    private val rootLayout: LinearLayout,
    @JvmField val listPlaceholder: LinearKindBinding,
    @JvmField val loadingPlaceholder: LinearKindBinding,
    @JvmField val localitySearchContainer: LinearLayout,
    private val searchBarBinding: PolymorphicBinding,
    @JvmField internal val localitySearchesView: LocalitySearchesView,
    @JvmField val searchToolBar: MaterialToolbar,
) : ViewBinding {

    override fun getRoot(): View = rootLayout

    /** The recent localities list, which also reports taps and swipes on its rows. */
    internal val searchListView: LocalitySearchesView
        get() = localitySearchesView

    /** The search bar's cancel button and text field. */
    val searchBar: SearchBarViews
        get() = SearchBarViews.of(searchBarBinding)

    /** The search bar's cancel button and text field; the same views as [searchBar]. */
    val searchInput: SearchBarViews
        get() = searchBar

    /**
     * The views of the search bar: its cancel button and its text field, under the names both the
     * fragment and its listeners use.
     */
    class SearchBarViews(
        val searchCancelButton: MaterialButton,
        val searchEditText: SearchInputView,
    ) {
        val cancelButton: View
            get() = searchCancelButton

        val editText: View
            get() = searchEditText

        companion object {
            /** Picks the button and the text field out of the search bar's binding, by their type. */
            fun of(binding: PolymorphicBinding): SearchBarViews {
                val views = listOf(binding.itemView, binding.label, binding.extra)
                return SearchBarViews(
                    views.filterIsInstance<MaterialButton>().first(),
                    views.filterIsInstance<SearchInputView>().first(),
                )
            }
        }
    }

    companion object {
        /**
         * Binds a locality search layout whose root is a LinearLayout; throws NullPointerException
         * naming the first view the layout lacks.
         */
        @JvmStatic
        fun bind(rootView: View): FragmentLocalitySearchBinding {
            val listPlaceholderView = ViewBindings.findChildViewById<View>(rootView, R.id.listPlaceholder)
                ?: missingView(rootView, R.id.listPlaceholder)
            val loadingPlaceholderView = ViewBindings.findChildViewById<View>(rootView, R.id.loadingPlaceholderView)
                ?: missingView(rootView, R.id.loadingPlaceholderView)
            ViewBindings.findChildViewById<ProgressBar>(loadingPlaceholderView, R.id.progressBar)
                ?: missingView(loadingPlaceholderView, R.id.progressBar)
            val searchBarView = ViewBindings.findChildViewById<View>(rootView, R.id.searchBar)
                ?: missingView(rootView, R.id.searchBar)
            val cancelButton = ViewBindings.findChildViewById<MaterialButton>(searchBarView, R.id.recentSearchesLabel)
                ?: missingView(searchBarView, R.id.recentSearchesLabel)
            val searchInput = ViewBindings.findChildViewById<SearchInputView>(searchBarView, R.id.searchInputView)
                ?: missingView(searchBarView, R.id.searchInputView)
            val localitySearchesView = ViewBindings.findChildViewById<LocalitySearchesView>(rootView, R.id.citiesView)
                ?: missingView(rootView, R.id.citiesView)
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(rootView, R.id.toolbar)
                ?: missingView(rootView, R.id.toolbar)
            val searchBarLayout = searchBarView as RelativeLayout
            val rootLayout = rootView as LinearLayout
            return FragmentLocalitySearchBinding(
                rootLayout,
                LinearKindBinding(listPlaceholderView as LinearLayout, 3),
                LinearKindBinding(loadingPlaceholderView as LinearLayout, 4),
                rootLayout,
                // Typed so that the overload keeping the button as the item view and the input as the extra
                // is the one picked.
                PolymorphicBinding(searchBarLayout, searchBarLayout as Any, cancelButton as View, searchInput as Any, 11),
                localitySearchesView,
                toolbar,
            )
        }

        private fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }
}
