package features

import common.CoreModule

/**
 * The feature switches of the app, read from [featureSource].
 */
class FeatureRepository(val featureSource: FeatureSource, val coreModule: CoreModule)
