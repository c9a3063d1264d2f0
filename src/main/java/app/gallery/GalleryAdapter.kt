/*
 * Supplies ViewPager2 pages that each show one image URL from items. In loop mode it reports 2n +
 * 1 pages for n images and maps each page back with position % n, while GalleryPageListener jumps
 * from the first or last page back to page n.
 */
package app.gallery

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.N0_2
import androidx.recyclerview.widget.RecyclerView
import app.binding.ViewLookup
import app.concurrency.ActivityNavigator
import app.ui.binding.AdDetailButtonBinding
import app.listeners.GalleryItemListener
import gallery.OnItemsSelectedListener
import it.mivenia.android.R
import java.util.ArrayList

class GalleryAdapter(val imagePrefix: String?, val loop: Boolean) :
    RecyclerView.Adapter<CarouselViewHolder>(), OnItemsSelectedListener {

    /**
     * getItemCount reports 0 while this list is empty, which keeps onBindViewHolder from taking a
     * remainder by zero.
     */
    val items = ArrayList<String>()

    var itemClickListener: GalleryItemListener? = null

    /** The gallery view's dispatcher (kind 12) that a gallery view hands this pager adapter. */
    var callback: app.account.CallbackDispatcher? = null

    var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = N0_2.f(parent, R.layout.item_gallery, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.gallery_adapter_image_view
        val imageView = ViewLookup.findChildViewById(view, R.id.gallery_adapter_image_view) as ImageView?
        if (imageView != null) {
            // The id is switched before the progress bar lookup, so the exception below names
            // whichever view was not found; e.g. a layout lacking the progress bar reports
            // gallery_adapter_view_3.
            missingId = R.id.gallery_adapter_view_3
            if (ViewLookup.findChildViewById(view, R.id.gallery_adapter_view_3) as ProgressBar? != null) {
                val layout = view as RelativeLayout
                val binding = AdDetailButtonBinding(layout, imageView, 11)
                return CarouselViewHolder(this, binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        with(holder) {
            // With 3 items and loop on there are 7 pages; page 6 shows item 6 % 3 = 0 and page 4
            // shows item 1.
            val item = items[position.rem(items.size)]

            (binding.transitionImageView as ImageView).apply {
                // The index is read at click time from bindingAdapterPosition, so it follows the
                // page's current position rather than the one it was bound at.
                setOnClickListener { adapter.itemClickListener?.invoke(bindingAdapterPosition.rem(adapter.items.size)) }
                scaleType = adapter.scaleType

                adapter.let {
                    val remainingSize = it.items.size

                    // With prefix "p" and page 5 of 3 items the extra argument is "p_2"; with no
                    // prefix it is null.
                    ActivityNavigator.loadImage(
                        this,
                        item,
                        it.imagePrefix?.let { prefix ->
                            "${prefix}_${bindingAdapterPosition.rem(remainingSize)}"
                        }
                    )
                    // Tags: position within the items, then the image url
                    setTag(R.id.gallery_adapter_view, bindingAdapterPosition.rem(remainingSize))
                    setTag(R.id.gallery_adapter_view_2, item)
                    setTag(item)
                }
            }
        }
    }

    override fun getItemCount(): Int =
        when {
            items.isEmpty() -> 0
            // Example: 4 items give 9 pages, 0 to 8; page 8 equals 2n, where the page listener
            // jumps back to page 4.
            loop -> (items.size * 2) + 1 // Looping: two copies of the items plus one
            else -> items.size
        }

    override fun onItemsSelected(position: Int?, galleryItems: List<String>) {
        this.items.clear()
        this.items.addAll(galleryItems)

        notifyDataSetChanged()
    }
}
