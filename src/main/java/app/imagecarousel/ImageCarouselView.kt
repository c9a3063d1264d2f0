/*
 * A LinearLayout that passes the current position, page changes and image clicks through to the
 * gallery view held in its binding. hide from EnergyClassView hides only the empty-state root.
 * binding is lateinit, so it must be set before any of these methods is called, or the access
 * throws.
 */
package app.imagecarousel

import ad.detail.EnergyClassView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.callbacks.ClickHandler
import app.gallery.ChoiceOwner
import app.gallery.PagerAdapterHandler
import app.ui.binding.ImageGalleryBinding

class ImageCarouselView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) :
    LinearLayout(context, attrs, defStyleAttr), EnergyClassView {

    lateinit var binding: ImageGalleryBinding

    fun setCurrentImage(position: Int)  {
        binding.imageGalleryView.setCurrentImage(position)
    }

    /**
     * The same listener goes to the gallery and, through ClickHandler, to the action button, so
     * both kinds of click reach one handler.
     */
    fun setOnImageClickListener(onImageClickListener: PagerAdapterHandler) {
        binding.imageGalleryView.setOnImageClickListener(onImageClickListener)
        binding.actionButton.setOnClickListener(
            ClickHandler(
                2,
                onImageClickListener,
                this,
            )
        )
    }

    fun setOnPageChangeListener(onPageChangeListener: ChoiceOwner) {
        binding.imageGalleryView.setOnPageChangeListener(onPageChangeListener)
    }

    fun getCurrentItem(): Int {
        return binding.imageGalleryView.getCurrentItem()
    }

    override fun hide() {
        binding.emptyState.root.visibility = View.GONE
    }
}
