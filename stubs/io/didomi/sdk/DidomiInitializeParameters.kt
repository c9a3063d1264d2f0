// Stand-in for the Didomi consent SDK's initialize parameters (io.didomi.sdk), which the build
// cannot get.
package io.didomi.sdk

class DidomiInitializeParameters(
    val apiKey: String,
    val localConfigurationPath: String?,
    val remoteConfigurationUrl: String?,
    val providerId: String?,
    val disableDidomiRemoteConfig: Boolean,
    val languageCode: String?,
    val noticeId: String?,
)
