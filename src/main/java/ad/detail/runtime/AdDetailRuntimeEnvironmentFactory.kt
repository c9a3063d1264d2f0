package ad.detail.runtime

import ads.AdHelper
import com.google.gson.Gson

/**
 * What the ad detail mapping needs to turn a raw detail response into an ad: the Gson instance
 * the ad fields are read with, and the helper the ad's ids are composed with.
 */
class AdDetailRuntimeEnvironmentFactory(
    val gson: Gson,
    val adHelper: AdHelper,
)
