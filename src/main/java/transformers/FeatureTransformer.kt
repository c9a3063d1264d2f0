package transformers

import app.mapping.FeatureMapping
import app.ui.controls.FeatureLabel
import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * Turns the features of an ad into the title and value rows of a feature table; [variant] names
 * the table the rows are built for. Values keep the table's default style.
 */
class FeatureTransformer(@JvmField val variant: Int) : FeatureMapping {

    override fun mapFeatures(features: List<Feature>): List<FeatureLabel> =
        features.map { FeatureLabel(it.label, it.value, null) }
}
