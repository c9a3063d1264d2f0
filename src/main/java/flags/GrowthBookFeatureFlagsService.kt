package flags

import ad.flags.FlagStore
import ad.mapping.ValueMapper
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.network.GBNetworkDispatcherOkHttp
import featureflags.FeatureFlagService
import featureflags.growthbook.GrowthBookFeatureProvider
import flagclients.FlagsHttpClient
import payload.EventPayload

/**
 * The feature flags served by GrowthBook: [fetch] starts the SDK for the host, client key and
 * project of [settings], over [flagsClient]; the flags are then read from the loaded SDK. Before
 * [fetch], and while nothing is loaded, every flag is absent (null).
 */
class GrowthBookFeatureFlagsService(
    private val flagsClient: FlagsHttpClient,
    private val settings: GrowthBookSettings,
) : FeatureFlagService {

    @Volatile
    private var provider: FlagStore? = null

    override fun fetch(onLoaded: () -> Unit, onError: (Throwable) -> Unit) {
        val attributes: Map<String, Any> = settings.attributesProvider.attributes() +
            mapOf("project" to settings.project, "appVersion" to settings.appVersion)
        val sdk = GBSDKBuilder(
            settings.clientKey,
            settings.host,
            GBNetworkDispatcherOkHttp(flagsClient),
            attributes,
            trackingCallback = { _, _ -> null },
        ).setRefreshHandler { error -> if (error == null) onLoaded() else onError(error) }
            .initialize()
        provider = GrowthBookFeatureProvider(sdk)
    }

    override fun getBooleanFlag(flagName: String): Boolean? = provider?.getBooleanFlag(flagName)

    override fun getDoubleFlag(): Double? = provider?.getDoubleFlag()

    override fun getIntFlag(flagName: String): Int? = provider?.getIntFlag(flagName)

    override fun getStringFlag(flagName: String): String? = provider?.getStringFlag(flagName)

    override fun setFlagListener(eventPayload: EventPayload, valueMapper: ValueMapper) {
        provider?.setFlagListener(eventPayload, valueMapper)
    }

    override fun getName(): String = "growthbook"
}
