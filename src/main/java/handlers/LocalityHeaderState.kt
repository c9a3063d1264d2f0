package handlers

import features.FeatureItem
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import mapping.FeatureListMapper

/**
 * The rows a features card shows by default, [variant] naming the card: each feature's label and
 * value, in the same order, without an icon.
 */
class LocalityHeaderState(@JvmField val variant: Int) : FeatureListMapper {

    override fun mapFeatures(features: List<KeyFeature>): List<FeatureItem> =
        features.map { FeatureItem(it.label, null, it.value) }
}
