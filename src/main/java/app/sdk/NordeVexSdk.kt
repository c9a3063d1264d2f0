package app.sdk

import app.dispatch5.SwitchCallable
import app.nordevex.NordeVexFeatureFlagsConfig
import app.nordevex.NordeVexProvider
import com.sdk.growthbook.GrowthBookSDK

/**
 * The NordeVex (GrowthBook) SDK set up from [config]: the user attributes are collected from
 * [provider], then the SDK is built for the config's key and host and starts loading the features.
 */
fun NordeVexSdk(config: NordeVexFeatureFlagsConfig, provider: NordeVexProvider): GrowthBookSDK =
    SwitchCallable(2, config, provider).invoke() as GrowthBookSDK
