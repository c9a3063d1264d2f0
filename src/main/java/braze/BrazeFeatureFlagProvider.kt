/*
 * Serves typed values from Braze feature flags through the FlagStore interface. Each getter splits
 * a key into a Braze flag id and a property name, looks that flag up on the injected Braze
 * instance, and reads the property only when the flag is enabled. Otherwise the getter returns
 * null. The getters share no state except the Braze instance. setFlagListener asks Braze to
 * refresh its feature flags.
 */
package braze

import com.braze.Braze
import events.EventPayload
import ad.flags.FlagStore
import it.mivenia.android.presentation.BaseApplication
import ad.mapping.ValueMapper
import kotlin.reflect.KClass

class BrazeFeatureFlagProvider(
    private val remoteConfig: Braze
): FlagStore {
    /**
     * Identifier this store reports through FlagStore, independent of any flag value.
     */
    override fun getName(): String = "braze_provider"

    override fun getBooleanFlag(
        flagName: String
    ): Boolean? {

        // A key names the Braze flag and one of its properties; any other shape yields null.
        var flag: Boolean? = null
        // With limit = 2 only the first underscore splits, so later underscores stay in the
        // property name: "checkout_new_flow" gives flag id "checkout" and property "new_flow".
        val parts = flagName.split('_', limit = 2)
        if (parts.size == 2) {
            val (flagId, property) = parts
            val brazeFlag = remoteConfig.getFeatureFlag(flagId)
            // A flag Braze does not know (null) and a disabled flag both fail this check, so
            // neither exposes its properties.
            if (brazeFlag?.enabled == true) {
                val type: KClass<*> = Boolean::class
                // The type is fixed just above, so only the Boolean branch runs, and the cast
                // passes its value or null through unchanged.
                flag = when (type) {
                    Double::class -> brazeFlag.getNumberProperty(property)?.toDouble()
                    Long::class -> brazeFlag.getNumberProperty(property)?.toLong()
                    Int::class -> brazeFlag.getNumberProperty(property)?.toInt()
                    String::class -> brazeFlag.getStringProperty(property)
                    Boolean::class -> brazeFlag.getBooleanProperty(property)
                    else -> null
                } as Boolean?
            }
        }
        return flag
    }

    override fun setFlagListener(
        eventPayload: EventPayload,
        valueMapper: ValueMapper
    ) {
        // The getters read whatever flags Braze holds at the moment they are called.
        remoteConfig.refreshFeatureFlags()
        val flags = BaseApplication.defaultFlags
    }


    override fun getDoubleFlag(): Double? {

        var flag: Double? = null
        // This fixed key splits into flag id "sentry" and property "performance_samplerate".
        val parts = "sentry_performance_samplerate".split('_', limit = 2)
        if (parts.size == 2) {
            val (flagId, property) = parts
            val brazeFlag = remoteConfig.getFeatureFlag(flagId)
            if (brazeFlag?.enabled == true) {
                val type: KClass<*> = Double::class
                flag = when (type) {
                    Double::class -> brazeFlag.getNumberProperty(property)?.toDouble()
                    Long::class -> brazeFlag.getNumberProperty(property)?.toLong()
                    Int::class -> brazeFlag.getNumberProperty(property)?.toInt()
                    String::class -> brazeFlag.getStringProperty(property)
                    Boolean::class -> brazeFlag.getBooleanProperty(property)
                    else -> null
                } as Double?
            }
        }
        return flag
    }

    override fun getStringFlag(
        flagName: String
    ): String? {

        var flag: String? = null
        val parts = flagName.split('_', limit = 2)
        if (parts.size == 2) {
            val (flagId, property) = parts
            val brazeFlag = remoteConfig.getFeatureFlag(flagId)
            if (brazeFlag?.enabled == true) {
                val type: KClass<*> = String::class
                // Only the String branch runs, returning the property text or null.
                flag = when (type) {
                    Double::class -> brazeFlag.getNumberProperty(property)?.toDouble()
                    Long::class -> brazeFlag.getNumberProperty(property)?.toLong()
                    Int::class -> brazeFlag.getNumberProperty(property)?.toInt()
                    String::class -> brazeFlag.getStringProperty(property)
                    Boolean::class -> brazeFlag.getBooleanProperty(property)
                    else -> null
                } as String?
            }
        }
        return flag
    }

    override fun getIntFlag(
        flagName: String
    ): Int? {
        var flag: Int? = null
        val parts = flagName.split('_', limit = 2)
        if (parts.size == 2) {
            val (flagId, property) = parts
            val brazeFlag = remoteConfig.getFeatureFlag(flagId)
            if (brazeFlag?.enabled == true) {
                val type: KClass<*> = Int::class
                flag = when (type) {
                    Double::class -> brazeFlag.getNumberProperty(property)?.toDouble()
                    Long::class -> brazeFlag.getNumberProperty(property)?.toLong()
                    // The number is narrowed with toInt(), so a fractional value such as 2.7
                    // becomes 2.
                    Int::class -> brazeFlag.getNumberProperty(property)?.toInt()
                    String::class -> brazeFlag.getStringProperty(property)
                    Boolean::class -> brazeFlag.getBooleanProperty(property)
                    else -> null
                } as Int?
            }
        }
        return flag
    }
}
