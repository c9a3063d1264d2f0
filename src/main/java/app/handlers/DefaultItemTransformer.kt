package app.handlers

import it.mivenia.android.ad.detail.domain.model.Feature
import wb.ItemTransformer

/**
 * The transformer a key-features table uses until a custom one is set: the features are shown as
 * they come, in the same order. [variant] names the table it was made for.
 */
class DefaultItemTransformer(@JvmField val variant: Int) : ItemTransformer {

    override fun transform(items: List<Feature>): List<Feature> = items
}
