package rendering

/**
 * Draws the rows of the ads list in [context], marking the ads of [selection]; [isMap] when the
 * list shows beside a map.
 */
class AdsListRenderer(
    val context: android.content.Context,
    val selection: listing.SelectionState,
    val isMap: Boolean,
)
