package callbacks

import androidx.fragment.app.Fragment
import android.content.Intent
import app.locality.flow.SearchModeFragment
import app.navigation.ListingExtra
import app.ui.model2.FromNewSearch
import it.mivenia.android.MainActivity
import savedsearch.SavedSearchRecord
import ui.filters.DefaultMode

/**
 * A click callback of a [fragment]'s list item, by [kind]. Kind 19 is an item of the search mode
 * screen's carousel of frequent searches: a recent search opens its results, any other item shows
 * the search mode starting from it, in the list.
 * Without a navigator as host, the click is dropped.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            // A recent search opens its results on the main screen, as the filters' search does.
            19 -> if (item is SavedSearchRecord && item.search != null) fragment.startActivity(Intent(fragment.requireContext(), MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("main_extra_args", ListingExtra(FromNewSearch(item.search, DefaultMode, null, null))))
            else (fragment.activity as? SearchModeFragment.Navigator)?.showSearchMode(false, item)
            else -> throw IllegalArgumentException("No fragment callback of kind $kind")
        }
    }
}
