package resources

import it.mivenia.android.R

/**
 * The attribute sets the media views read their styled attributes with.
 */
object StyleableAttrs {

    /**
     * ImageGalleryView's attributes: index 0 the bottom padding, 1 the end padding, 2 whether the
     * pager scrolls endlessly, 3 the offset taken off the computed height, 4 the size mode (0 half
     * the screen height, 1 two thirds of the width).
     */
    @JvmField
    val imageGalleryView: IntArray = R.styleable.ImageGalleryView
}
