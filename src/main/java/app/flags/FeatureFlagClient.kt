package app.flags

/** Reads feature flags from the GrowthBook SDK: the project's GrowthBook flag store. */
typealias FeatureFlagClient = featureflags.growthbook.GrowthBookFeatureProvider
