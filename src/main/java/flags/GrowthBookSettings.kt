package flags

import growthbook.AttributesProvider

/**
 * Where and how the GrowthBook flags are fetched: the API [host], the SDK [clientKey], the
 * [project], the app version sent as [appVersion], and the user attributes of [attributesProvider].
 */
data class GrowthBookSettings(
    val host: String,
    val clientKey: String,
    val project: String,
    val appVersion: String,
    val attributesProvider: AttributesProvider,
)
