package features

/** A key feature group listed on the key features screen; the adapter binds it as a [KeyFeaturesGroup]. */
typealias SelectableKeyFeatureGroup = it.mivenia.android.ad.detail.domain.model.KeyFeaturesGroup
