/*
 * Stand-in for the GrowthBook SDK's experiment models (see GBSDKBuilder): an experiment and the
 * variation a user was put in, each known by its key.
 */
package com.sdk.growthbook.model

class GBExperiment(val key: String)

class GBExperimentResult(val key: String)
