package app.tasks

import android.view.View
import search.results.SearchResultsFragment

/**
 * Work on [view] of the results screen of [fragment] once the view is laid out, chosen by [id].
 * Id 5: the ads list was laid out with a new list, so the child fragments are told again how much
 * of the screen the results sheet covers.
 */
class ViewTask(private val id: Int, private val view: View, private val fragment: SearchResultsFragment) : Runnable {

    override fun run() {
        when (id) {
            5 -> if (fragment.view != null) {
                fragment.publishBottomSheetOffset(fragment.getBinding().bottomSheet.container)
            }
            else -> Unit
        }
    }
}
