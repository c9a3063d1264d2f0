/*
 * Bundles the key, host, domain, version and experiment handler used to configure feature flags.
 */
package app.growthbook

import app.di.ExperimentAndPushHandler

/**
 * As a data class, equality covers all five properties, the handler included.
 */
data class GrowthBookFeatureFlagsConfig(val apiKey:String, val hostUrl:String,val domain:String,val version:String, val experimentCallback: ExperimentAndPushHandler)
