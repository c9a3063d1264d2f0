package features

/** One key feature of an ad, as shown in the key features footer. */
typealias KeyFeatureModel = it.mivenia.android.ad.detail.domain.model.KeyFeature
