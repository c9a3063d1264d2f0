/*
 * Shows one thumbnail per GalleryImage in a RecyclerView, inflating a button layout per row and
 * reporting taps by position.
 */
package gallery

import it.mivenia.android.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import image.loadImage
import app.ui.binding.AdDetailButtonBinding
import ui.ItemClickListenerView

class ThumbnailAdapterView(
    val clickListener: ItemClickListenerView
) : RecyclerView.Adapter<GalleryViewHolder>() {

    /**
     * Replaced whole by the collector, which then calls notifyDataSetChanged; the item count and
     * every bind read it.
     */
    internal var items: List<GalleryImage> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): GalleryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.ad_detail_button, parent, false
        )
        return GalleryViewHolder(AdDetailButtonBinding.bind(view))
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val b = holder.binding
        (b.actionButton as ImageView).loadImage(items[position].src)
        b.root.setOnClickListener {
            // The position is captured at bind time, so it stays right only while each change to
            // items is followed by a rebind.
            clickListener(position)
        }
    }

    override fun getItemCount(): Int = items.size
}
