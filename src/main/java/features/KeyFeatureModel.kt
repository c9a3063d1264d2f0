package features

/**
 * An entry of the key features list: a key feature group as a row of the list (see
 * [keyfeatures.KeyFeaturesViewModel.liveHelpLiveData]), or a tag text in its footer.
 */
typealias KeyFeatureModel = Any
