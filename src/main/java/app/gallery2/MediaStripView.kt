/*
 * Shows a row of square thumbnails for a list of image URLs, built only when there are more URLs
 * than the configured number of visible slots. setItems rebuilds the row from scratch on every
 * call and sizes each cell from the screen width. The last cell carries a "+N" overlay. A tap
 * reports its slot index to onImageClickListener, which is read at tap time, so it can be set
 * before or after setItems.
 */
package app.gallery2

import ad.detail.EnergyClassView
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.gallery.PagerAdapterHandler
import app.ui.binding.GalleryBinding
import com.google.android.material.card.MaterialCardView
import imageloader.loadImage
import it.mivenia.android.R
import viewutils.resDimen

class MediaStripView internal constructor(context: Context) : LinearLayout(context, null, 0), EnergyClassView {

    var binding: GalleryBinding = GalleryBinding.inflate(LayoutInflater.from(context), this)
    private val mediaItemMargin by resDimen(R.dimen.minimum_spacing_half)
    private val mediaItemsCount by lazy { context.resources.getInteger(R.integer.max_media_items_visible) }

    @JvmField
    var onImageClickListener: PagerAdapterHandler? = null

    init {
        super.setOrientation(LinearLayout.VERTICAL)
    }

    fun setOnImageClickListener(onImageClickListener: PagerAdapterHandler) {
        this.onImageClickListener = onImageClickListener
    }

    /**
     * When there are no more URLs than slots, the whole view is hidden and the old children stay
     * in place. Otherwise the container is emptied first, so repeated calls never stack cells.
     */
    internal fun setItems(data: List<String>) {
        if (data.size <= mediaItemsCount) {
            isVisible = false
            return
        }
        isVisible = true
        binding.container.removeAllViews()

        for (i in 0 until mediaItemsCount) {

            val imageView = LayoutInflater.from(binding.container.context).inflate(R.layout.item_media_strip, binding.container, false)
            val imageViewContainer = imageView.findViewById<FrameLayout>(R.id.image_view_container)!!
            val image = imageView.findViewById<ImageView>(R.id.media_strip_view_image)!!
            val placeHolderTextView = imageView.findViewById<TextView>(R.id.placeHolderTextView)!!
            val placeHolderView = imageView.findViewById<View>(R.id.placeHolderView)!!
            val imageViewCasted = imageView as MaterialCardView

            val deviceWidth = binding.container.context.resources.displayMetrics.widthPixels
            // Splits the screen width into equal cells, with a margin at both ends and between
            // cells. For example, 1080 px with 4 slots and an 8 px margin gives (1080 - 5*8) / 4 =
            // 260 px.
            val size = (deviceWidth - (mediaItemsCount + 1) * mediaItemMargin) / mediaItemsCount

            imageViewContainer.layoutParams.apply {
                width = size
                height = size
            }
            image.layoutParams.apply {
                width = size
                height = size
            }

            image.loadImage(data[i])
            imageViewCasted.setOnClickListener {
                onImageClickListener?.onClick(i)
            }
            if (i == mediaItemsCount - 1) {
                placeHolderView.isVisible = true
                placeHolderTextView.isVisible = true
                // With 6 URLs and 4 slots, i is 3 here and the label reads "+3".
                placeHolderTextView.text = "${'+'}${data.size - i}"
            } else {
                placeHolderView.isVisible = false
                placeHolderTextView.isVisible = false
            }

            binding.container.addView(imageViewCasted)
        }

    }

    /**
     * Hides only the empty-state row inside the binding, not the strip itself.
     */
    override fun hide() {
        binding.emptyState.rowView.visibility = GONE
    }
}
