/*
 * Holds one thumbnail row and handles its taps: a tap moves the adapter's selection and pages the
 * gallery to that row. Both selection drawables load lazily from the row view.
 */
package gallery

import it.mivenia.android.R
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdSearchFilterBinding

internal class ThumbnailHolder(
    val binding: AdSearchFilterBinding,
    val adapter: ThumbnailAdapter?,
    borderResId: Int
) : RecyclerView.ViewHolder(binding.rootGroup as FrameLayout), View.OnClickListener {

    val selectedBackground = itemView.lazyDrawable(borderResId)
    val selectedForeground = itemView.lazyDrawable(R.drawable.bg_gallery_filter)

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val thumbnailAdapter = adapter ?: return

        val position = bindingAdapterPosition
        // The old row is notified before selectedPosition changes, since its index is lost
        // afterwards; both rows then rebind, which moves the border.
        if (position != thumbnailAdapter.selectedPosition) {
            thumbnailAdapter.notifyItemChanged(thumbnailAdapter.selectedPosition)
            thumbnailAdapter.selectedPosition = position
            thumbnailAdapter.notifyItemChanged(position)
        }

        val gallery = thumbnailAdapter.gallery
        // The pager moves even when the tapped row was already selected.
        if (gallery != null) {
            gallery.binding.pager.setCurrentItem(position, true)
            gallery.setCurrentPosition(position, false)
        }
    }
}
