package app.ui.controls

import it.mivenia.android.widget.ToolbarSearchView

/**
 * Posted by the toolbar search once its focus delay is over: starts measuring the real height of
 * the suggestions list of [view]. [kind] 0 is the only kind the search posts.
 */
class HeightUpdater(private val view: ToolbarSearchView, private val kind: Int) : Runnable {

    override fun run() {
        view.prepareHeightMeasurement()
    }
}
