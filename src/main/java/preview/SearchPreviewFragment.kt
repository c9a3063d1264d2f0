package preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import it.mivenia.android.search.data.entity.Search

/**
 * The preview of a stored search under the edit form: its name, as the search is kept in the
 * fragment's arguments.
 */
class SearchPreviewFragment : Fragment() {

    /** The search previewed, from the arguments. */
    @Suppress("DEPRECATION")
    val search: Search?
        get() = arguments?.getParcelable(ARG_SEARCH)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = search?.name.orEmpty() }

    companion object {
        const val ARG_SEARCH = "search"
    }
}

/** A preview fragment of [search], holding the search in its arguments. */
fun createPreviewFragment(search: Search): Fragment =
    SearchPreviewFragment().apply { arguments = bundleOf(SearchPreviewFragment.ARG_SEARCH to search) }
