package predraw

import android.view.View

/** What waits for the size of [view] through a pre-draw listener. */
interface PreDrawHost {
    val view: View
}
