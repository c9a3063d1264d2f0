package ad.detail.runtime

import com.google.gson.Gson

/**
 * What the ad detail mapping needs to turn a raw detail response into an ad: the Gson instance
 * the ad fields are read with.
 */
class AdDetailRuntimeEnvironmentFactory(
    val gson: Gson,
)
