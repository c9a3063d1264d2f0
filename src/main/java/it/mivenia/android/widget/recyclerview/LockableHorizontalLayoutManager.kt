/*
 * Linear layout manager whose horizontal scrolling can be switched on and off, and which starts
 * with it off.
 */
package it.mivenia.android.widget.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager

class LockableHorizontalLayoutManager : LinearLayoutManager {
    @JvmField
    var horizontalScrollEnabled: Boolean = false

    constructor(orientation: Int, reverseLayout: Boolean) : super(null, orientation, reverseLayout)

    /** Same as [horizontalScrollEnabled]. */
    var isScrollEnabled: Boolean
        get() = horizontalScrollEnabled
        set(value) {
            horizontalScrollEnabled = value
        }

    /**
     * Only the horizontal answer follows the flag; vertical scrolling is left to the superclass.
     */
    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }
}
