package features

/** The view model of the key features screen. */
typealias SelectionStrategy = keyfeatures.KeyFeaturesViewModel
