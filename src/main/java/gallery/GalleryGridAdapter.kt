package gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import images.loadImage
import it.mivenia.android.R

/**
 * The gallery images as a grid; each image takes the columns its [GalleryImage.spanSize] gives
 * (see [GalleryGridSpanLookup]). A tap on an image is handed to [onImageClick].
 */
internal class GalleryGridAdapter(
    context: Context,
    private val onImageClick: (GalleryImage) -> Unit,
) : RecyclerView.Adapter<GalleryGridAdapter.ImageHolder>() {

    private val inflater = LayoutInflater.from(context)

    /** The images shown; callers replace the list and refresh the adapter. */
    var items: List<GalleryImage> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = inflater.inflate(R.layout.item_gallery, parent, false)
        return ImageHolder(view, view.findViewById<View>(R.id.gallery_adapter_image_view) as ImageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val image = items[position]
        // The image fills its cell, so cells of one row line up whatever the image's ratio.
        holder.imageView.loadImage(image.src, cropped = true)
        holder.itemView.setOnClickListener {
            // The position is read at click time, as the holder may have been rebound since.
            val clicked = items.getOrNull(holder.bindingAdapterPosition) ?: return@setOnClickListener
            onImageClick(clicked)
        }
    }

    /** One grid cell: the inflated item and its image view. */
    internal class ImageHolder(view: View, val imageView: ImageView) : RecyclerView.ViewHolder(view)
}
