package app.gallery

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickHandler
import coil.load

/**
 * The thumbnail strip of a looping gallery: the thumbnails are shown [LOOP_COPIES] times in a row,
 * so a position maps back into [thumbnails] modulo their count.
 */
class ThumbnailAdapter(val thumbnails: List<String>) : RecyclerView.Adapter<ThumbnailViewHolder>() {

    /** Told which thumbnail was tapped. */
    fun interface Listener {
        fun onThumbnailClick(position: Int)
    }

    /** Told of thumbnail taps; none until set. */
    var thumbnailListener: Listener? = null

    override fun getItemCount(): Int = thumbnails.size * LOOP_COPIES

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val imageView = ImageView(parent.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ThumbnailViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.imageView.load(thumbnails[position % thumbnails.size])
        holder.imageView.setOnClickListener(ClickHandler(4, this, holder))
    }

    companion object {
        const val LOOP_COPIES = 3
    }
}
