package app.flags

/** Reads feature flags from the NordeVex (GrowthBook) SDK: the project's NordeVex flag store. */
typealias FeatureFlagClient = featureflags.nordevex.NordeVexFeatureProvider
