package app.sdk

import app.dispatch5.SwitchCallable
import app.growthbook.GrowthBookFeatureFlagsConfig
import app.growthbook.GrowthBookProvider
import com.sdk.growthbook.GrowthBookSDK

/**
 * The GrowthBook SDK set up from [config]: the user attributes are collected from
 * [provider], then the SDK is built for the config's key and host and starts loading the features.
 */
fun GrowthBookSdk(config: GrowthBookFeatureFlagsConfig, provider: GrowthBookProvider): GrowthBookSDK =
    SwitchCallable(2, config, provider).invoke() as GrowthBookSDK
