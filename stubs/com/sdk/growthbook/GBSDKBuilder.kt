/*
 * Stand-in for the GrowthBook feature-flag SDK, which no registry here serves: it loads the
 * features of the client key from the host and answers each feature with its default value.
 * Experiments and targeting rules are not evaluated, so the tracking callback is never called.
 * The refresh handler hears once whether the features loaded (null) or why they did not.
 */
package com.sdk.growthbook

import com.sdk.growthbook.model.GBExperiment
import com.sdk.growthbook.model.GBExperimentResult
import com.sdk.growthbook.network.GBNetworkDispatcherOkHttp

class GBSDKBuilder(
    private val apiKey: String,
    private val hostUrl: String,
    private val networkDispatcher: GBNetworkDispatcherOkHttp,
    private val attributes: Map<String, Any>,
    private val trackingCallback: (GBExperiment, GBExperimentResult) -> Any?,
) {
    private var refreshHandler: (Throwable?) -> Unit = {}

    fun setRefreshHandler(handler: (Throwable?) -> Unit): GBSDKBuilder = apply { refreshHandler = handler }

    fun initialize(): GrowthBookSDK {
        val sdk = GrowthBookSDK(attributes)
        networkDispatcher.get(
            hostUrl.trimEnd('/') + "/api/features/" + apiKey,
            onSuccess = { body -> refreshHandler(runCatching { sdk.loadFeatures(body) }.exceptionOrNull()) },
            onError = { error -> refreshHandler(error) },
        )
        return sdk
    }
}
