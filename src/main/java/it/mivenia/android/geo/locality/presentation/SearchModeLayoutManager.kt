/*
 * Grid layout manager that never scrolls vertically, so the grid does not scroll by itself inside
 * its parent.
 */
package it.mivenia.android.geo.locality.presentation

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout manager that disables vertical scrolling.
 */
class SearchModeLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
