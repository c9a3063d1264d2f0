package app.mapping

import it.mivenia.android.ad.detail.domain.model.Feature

/**
 * Turns the features of an ad into the rows a screen lists them with.
 */
interface FeatureMapping {

    /** One row for each of [features], in the same order. */
    fun mapFeatures(features: List<Feature>): List<*>
}
