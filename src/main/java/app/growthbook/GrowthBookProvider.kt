/*
 * Serves typed feature-flag reads and listener registration by forwarding each call to a client
 * built lazily over a GrowthBook SDK. The SDK is made from the config and receives this provider
 * as well. The client and the exposed lazy value both wrap that one SDK instance, so it is created
 * at most once. Nothing is built until a flag is first read or a listener is first set.
 */
package app.growthbook

import ad.flags.FlagStore
import ad.mapping.ValueMapper
import app.events.EventPayload
import app.flags.FeatureFlagClient
import app.sdk.GrowthBookSdk
import growthbook.GrowthBookExperiments

class GrowthBookProvider(val growthBookExperimentsRepository: GrowthBookExperiments, config: GrowthBookFeatureFlagsConfig): FlagStore {

    // SDK set up from the config, with this provider handed along
    private val configLazy by lazy { GrowthBookSdk(config, this) }
    /** The SDK, built on first read of its value. */
    val infallibleLazyNullable: Lazy<Any?> = lazy { configLazy }
    /**
     * Built on the first flag call and reused for all later ones.
     */
    private val clientLazy by lazy {
            FeatureFlagClient(configLazy)
        }

    override fun getBooleanFlag(key: String): Boolean? {
        return clientLazy.getBooleanFlag(key)
    }

    override fun setFlagListener(key: EventPayload, listener: ValueMapper) {
        clientLazy.setFlagListener(key, listener)
    }

    override fun getDoubleFlag(): Double? {
        return clientLazy.getDoubleFlag()
    }

    override fun getStringFlag(key: String): String? {
        return clientLazy.getStringFlag(key)
    }

    override fun getIntFlag(key: String): Int? {
        return clientLazy.getIntFlag(key)
    }

    /**
     * A fixed name, unrelated to the config or the SDK.
     */
    override fun getName(): String {
        return "nordevex_provider"
    }
}
