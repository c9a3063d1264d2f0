package app.nordevex

import app.di.ExperimentAndPushHandler

/**
 * Settings for building the NordeVex SDK; experimentCallback receives experiment and push
 * events.
 */
data class NordeVexFeatureFlagsConfig(val apiKey:String, val hostUrl:String,val domain:String,val version:String, val experimentCallback: ExperimentAndPushHandler)
