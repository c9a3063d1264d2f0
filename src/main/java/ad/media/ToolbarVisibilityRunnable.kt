package ad.media

import android.view.View

class ToolbarVisibilityRunnable(
    private val ordinal: Int,
    private val owner: MediaFragment,
) : Runnable {

    /** The runnable for [owner] with the selector [ordinal] given second. */
    constructor(owner: MediaFragment, ordinal: Int) : this(ordinal, owner)

    override fun run() {
        // Selector 0 shows the toolbar; any other value removes it from layout.
        when (ordinal) {
            0 -> owner.binding.toolbar.visibility = View.VISIBLE
            else -> owner.binding.toolbar.visibility = View.GONE
        }
    }
}
