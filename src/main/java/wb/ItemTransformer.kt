package wb

import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * Changes the features a key-features table is about to show (after its item cap), before they
 * reach the cells.
 */
fun interface ItemTransformer {

    /** The features to display in place of [items]. */
    fun transform(items: List<Feature>): List<Feature>
}
