package app.video

import androidx.recyclerview.widget.RecyclerView

/** Holds a video row; a tap opens the video at the position its progress bar shows. */
class VideoViewHolder(val binding: VideoItemBinding) : RecyclerView.ViewHolder(binding.root)
