package app.photos

import androidx.recyclerview.widget.RecyclerView

/** Holds a row with a photo pager; a tap on it opens the photo the pager shows. */
class PhotoPageHolder(val binding: PhotoPageBinding) : RecyclerView.ViewHolder(binding.root)
