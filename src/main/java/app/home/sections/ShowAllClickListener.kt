/*
 * Click callback for a search history row's show-all link. A which of 0 runs the recent-search
 * show-all action, and any other value runs the saved-search one.
 */
package app.home.sections

import android.view.View

class ShowAllClickListener(
    val holder: SearchHistoryHolder,
    val which: Int,
) : Function1<View, Unit> {

    final override fun invoke(view: View) {
        when (which) {
            0 -> {
                holder.onRecentSearchShowAllClick.invoke()
            }
            else -> {
                holder.onSavedSearchShowAllClick.invoke()
            }
        }
    }
}
