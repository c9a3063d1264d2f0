package styleable

import it.mivenia.android.R

/**
 * The attribute sets the ad detail info row and the search card layout read their styled
 * attributes with.
 */
object StyleableAttrs {

    /** AdDetailInfoView's attributes: index 0 the item spacing, 1 the item text appearance. */
    @JvmField
    val ATTRIBUTES: IntArray = R.styleable.AdDetailInfoView

    /**
     * CardLayout's attributes: 0 body layout, 1 body bottom padding, 2 body top padding, 3 footer
     * layout, 4 header icon, 5 header label, 6 show footer, 7 show header, 8 show interest chip.
     */
    @JvmField
    val cardLayoutAttrs: IntArray = R.styleable.CardLayout
}
