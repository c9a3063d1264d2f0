package app.features

import app.ui.controls.FeatureLabel
import it.mivenia.android.ad.detail.domain.model.Feature

/** Turns the features of an ad into the labels shown for them, one label per feature. */
interface FeatureConverter {
    fun convertFeatures(features: List<Feature>): ArrayList<FeatureLabel>
}
