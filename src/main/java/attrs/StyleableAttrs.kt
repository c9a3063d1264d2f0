package attrs

import it.mivenia.android.R

/**
 * The attribute sets the ad detail sections read their styled attributes with.
 */
object StyleableAttrs {

    /** AdMapSectionView's attributes: index 0 the starting state, 1 meaning expanded. */
    @JvmField
    val adMapSectionView: IntArray = R.styleable.AdMapSectionView
}
