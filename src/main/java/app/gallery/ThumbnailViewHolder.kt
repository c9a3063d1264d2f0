package app.gallery

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Holds one thumbnail of a gallery's thumbnail strip. */
class ThumbnailViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
