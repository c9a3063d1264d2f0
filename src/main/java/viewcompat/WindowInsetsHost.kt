package viewcompat

import android.view.View

/** Told the window insets [view] receives; returns the insets left for its children. */
interface WindowInsetsHost {

    fun applyInsets(insets: WindowInsetsData, view: View): WindowInsetsData
}
