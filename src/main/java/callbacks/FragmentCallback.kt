package callbacks

import androidx.fragment.app.Fragment
import app.locality.flow.SearchModeFragment

/**
 * A click callback of a [fragment]'s list item, by [kind]. Kind 19 is an item of the search mode
 * screen's carousel of frequent searches: the search mode is shown starting from it, in the list.
 * Without a navigator as host, the click is dropped.
 */
class FragmentCallback(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            19 -> (fragment.activity as? SearchModeFragment.Navigator)?.showSearchMode(false, item)
            else -> throw IllegalArgumentException("No fragment callback of kind $kind")
        }
    }
}
