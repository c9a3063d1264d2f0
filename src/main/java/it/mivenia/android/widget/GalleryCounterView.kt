package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TextPairBinding

class GalleryCounterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    private val binding: TextPairBinding

    /**
     * Total number of images, shown after the slash by [updateCounterText].
     */
    var imagesCount = 0

    /**
     * Shows the counter label as "_position_ / _imagesCount_",
     * where the position is [index] + 1.
     *
     * For example: "1 / 4" - "3 / 4" ...
     *
     * @param index The index of the currently displayed photo inside
     * the collection of _photos_.
     */
    fun updateCounterText(index: Int) {
        // index is zero-based, so index 2 with imagesCount 4 shows "3 / 4".
        binding.galleryItemsCounter.visibility = VISIBLE
        binding.galleryItemsCounter.text = String.format(
                "%d / %d",
                index + 1,
                imagesCount
        )
    }

    /**
     * Same as [updateCounterText]: shows the counter for the image at [index].
     */
    fun setCurrentIndex(index: Int) = updateCounterText(index)

    /**
     * Same as [updateCounterText]: shows the counter for the selected image at [index].
     */
    fun selectPosition(index: Int) = updateCounterText(index)

    /**
     * Same as [updateCounterText]: shows the counter for the image at [index].
     */
    fun setCurrentPosition(index: Int) = updateCounterText(index)

    init {
        // Inflated with attachToParent true, so the views become children of this layout.
        binding = TextPairBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }
}
