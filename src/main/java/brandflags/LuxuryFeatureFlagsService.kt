package brandflags

import ad.mapping.ValueMapper
import android.content.Context
import featureflags.FeatureFlagService
import payload.EventPayload

/**
 * The feature flags of the luxury brand: flags kept on the device, in the shared preferences
 * [PREFERENCES_NAME]. [fetch] reads them all into memory and then reports them loaded; before
 * [fetch], every flag is absent (null), so the other services and the defaults decide.
 */
class LuxuryFeatureFlagsService(context: Context) : FeatureFlagService {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Volatile
    private var flags: Map<String, Any?> = emptyMap()

    override fun fetch(onLoaded: () -> Unit, onError: (Throwable) -> Unit) {
        try {
            flags = HashMap(preferences.all)
        } catch (error: RuntimeException) {
            onError(error)
            return
        }
        onLoaded()
    }

    override fun getBooleanFlag(flagName: String): Boolean? = flags[flagName] as? Boolean

    /** Like the other flag services, the double flag is the Sentry performance sample rate. */
    override fun getDoubleFlag(): Double? = (flags[SAMPLE_RATE_FLAG] as? Number)?.toDouble()

    override fun getIntFlag(flagName: String): Int? = flags[flagName] as? Int

    override fun getStringFlag(flagName: String): String? = flags[flagName] as? String

    /** Local flags never change while the app runs, so there is nothing to listen to. */
    override fun setFlagListener(eventPayload: EventPayload, valueMapper: ValueMapper) {
    }

    override fun getName(): String = "luxury"

    companion object {
        const val PREFERENCES_NAME = "luxury_feature_flags"
        private const val SAMPLE_RATE_FLAG = "sentry_performance_samplerate"
    }
}
