package app.gallery

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdDetailButtonBinding

/**
 * A page of the image carousel: the image and its loading spinner, bound by [adapter].
 */
class CarouselViewHolder(
    val adapter: GalleryAdapter,
    val binding: AdDetailButtonBinding,
) : RecyclerView.ViewHolder(binding.root)

/** The image view of a carousel page; the binding keeps it in its second field. */
internal val AdDetailButtonBinding.transitionImageView: Any?
    get() = actionButtonView
