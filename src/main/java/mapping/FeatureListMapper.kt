package mapping

import it.mivenia.android.ad.detail.domain.model.KeyFeature

/** Turns the key features of an ad into the rows a screen lists them with. */
interface FeatureListMapper {

    /** One row for each of [features], in the same order. */
    fun mapFeatures(features: List<KeyFeature>): List<*>
}
