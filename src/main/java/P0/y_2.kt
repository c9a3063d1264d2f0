package P0

import android.text.Layout

/** The laid out text of one Compose paragraph on Android: [e] is the platform layout. */
class y_2(@JvmField val e: Layout) {
    companion object a
}
