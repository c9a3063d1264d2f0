package features

/**
 * Where the feature switches are read from.
 */
interface FeatureSource
