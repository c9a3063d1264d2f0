package app.addetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of a listing in a list whose gallery reports the photo shown: the adapter gives the
 * row's item and is told, through [ItemAdapter.onGalleryScrolled], which photo of it is shown.
 */
abstract class DetailItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** The adapter the row is bound by. */
    abstract val adapter: ItemAdapter

    /** What the gallery callback needs of the list's adapter. */
    interface ItemAdapter {

        /** The item at [position], or null when there is none. */
        fun getItemAt(position: Int): Any?

        /** Called with an item and the index of its photo now shown; null when nobody listens. */
        val onGalleryScrolled: ((Any, Int) -> Unit)?
    }
}
