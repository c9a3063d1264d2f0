package it.mivenia.android.ad.detail.feature.presentation

import features.ExpandableFeaturesView
import transformers.TransformerType

/** Makes [transformer] turn the card's features into its rows. */
internal fun ExpandableFeaturesView.setTransformer(transformer: TransformerType) {
    this.transformer = transformer
}
