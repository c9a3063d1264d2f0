package app.ui.controls

import it.mivenia.android.widget.ReadAllView

/**
 * Listener of the "read all" button of a [ReadAllView].
 */
interface OnReadAllClickListener {

    /** The read-all button of [view] was tapped; by default this is the same as [onReadAllClick]. */
    fun onReadAllClicked(view: ReadAllView) {
        onReadAllClick()
    }

    /** The read-all button was tapped; by default this opens the full text, as [shareAd] does. */
    fun onReadAllClick() {
        shareAd()
    }

    /** Opens the full text behind the read-all button, as the ad description names it. */
    fun shareAd() {
    }
}
