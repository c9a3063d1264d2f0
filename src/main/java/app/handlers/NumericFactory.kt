package app.handlers

import androidx.core.widget.NestedScrollView
import app.common.CommonUtils
import auth.TokenRefreshConfig
import clock.TimeSource
import collections.ListCleaner
import com.google.android.gms.internal.measurement.A3_2
import com.google.android.gms.internal.measurement.C3
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.W2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.ComponentContainer
import components.ComponentCreator
import dao.MetroStationDao
import decimals.DecimalSettings
import features.FeatureItem
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import mapping.FeatureListMapper
import numbers.LargeInteger
import scroll.OnScrollChangeListener
import kotlin.math.abs

class NumericFactory(val type: Int) : ValueProvider, OnScrollChangeListener, TimeSource, TokenRefreshConfig, ComponentCreator, FeatureListMapper, ListCleaner {

    constructor(metroStationDao: MetroStationDao) : this(16)

    override fun timestamp(): Long = System.currentTimeMillis()
    override fun onScrollChanged(nsv: NestedScrollView?, scrollX: Int) = Unit
    override fun clearList(list: Any) = (list as MutableList<*>).clear()
    override fun getTokenKey(): String = "fb_extend_sso_token"
    override fun createComponent(registrar: ComponentContainer): Any? = com.google.firebase.analytics.connector.AnalyticsConnectorImpl.getInstance(registrar.get(com.google.firebase.FirebaseApp::class.java), registrar.get(android.content.Context::class.java), registrar.get(com.google.firebase.events.Subscriber::class.java))
    override fun getAccessTokenPath(): String = "oauth/access_token"

    /**
     * Capacity is preset to the input size. The output has one item per feature in input order,
     * and an empty input gives an empty list.
     */
    override fun mapFeatures(features: List<KeyFeature>): ArrayList<FeatureItem> = features.size.run {
        ArrayList<FeatureItem>(this).apply {
            for (element in features) {
                val label = element.label
                val iconResource = CommonUtils.iconResourceFor(element.icon)
                add(FeatureItem(label, iconResource, element.value))
            }
        }
    }

    /**
     * Type selects which flag is read, and any value outside 0..8 falls to the else branch. Types
     * 0, 3 and the else branch narrow a Long to Int, so high bits are dropped.
     */
    override fun getFlagValue(): Any {
        return when (type) {
            0 -> {
                FlagRegistry.flags
                N2_2.b.get()
                (P2_2.H.b() as Long).toInt()
            }
            1 -> {
                FlagRegistry.flags
                N2_2.b.get()
                P2_2.c0.b() as Long
            }
            2 -> {
                FlagRegistry.flags
                N2_2.b.get()
                P2_2.w.b() as Long
            }
            3 -> {
                FlagRegistry.flags
                N2_2.b.get()
                (P2_2.p0.b() as Long).toInt()
            }
            4 -> {
                FlagRegistry.flags
                A3_2.b.get()
                C3.a.b() as Boolean
            }
            5 -> {
                FlagRegistry.flags
                A3_2.b.get()
                C3.c.b() as Double
            }
            6 -> {
                FlagRegistry.flags
                W2_2.b.a.a as X2_2
                Y2_2.b.b() as Boolean
            }
            7 -> {
                FlagRegistry.flags
                N2_2.b.get()
                P2_2.i.b() as Long
            }
            8 -> {
                FlagRegistry.flags
                N2_2.b.get()
                P2_2.W.b() as Long
            }
            else -> {
                FlagRegistry.flags
                N2_2.b.get()
                (P2_2.z.b() as Long).toInt()
            }
        }
    }

    fun SentryOptions?.isAvailable(className: String): Boolean {
        return isClassLoadable(className, this?.logger)
    }

    fun isClassLoadable(className: String, logger: ILogger?): Boolean {
        return loadClass(className, logger) != null
    }

    /**
     * Any load or initialisation failure returns null instead of throwing. A missing class is
     * logged at DEBUG; link and init failures are logged at ERROR. With a null logger, failures
     * are silent.
     */
    fun loadClass(className: String, logger: ILogger?): Class<*>? {
        var clazz: Class<*>? = null
        try {
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            logger?.log(SentryLevel.DEBUG, "Class not available:$className", e)
        } catch (err: UnsatisfiedLinkError) {
            logger?.log(SentryLevel.ERROR, "Failed to load (UnsatisfiedLinkError) $className", err)
        } catch (e: Throwable) {
            logger?.log(SentryLevel.ERROR, "Failed to initialize $className", e)
        }
        return clazz
    }

    companion object {
        // Sign codes passed to LargeInteger: 1 positive, 2 negative, 3 zero.

        @JvmStatic
        fun fromByte(value: Byte): LargeInteger {
            // Widening to Long before abs keeps the most negative value intact: -128 becomes
            // magnitude 128 with sign 2.
            val sign = when {
                value < 0 -> 2
                value > 0 -> 1
                else -> 3
            }
            return LargeInteger(longArrayOf(abs(value.toLong())), sign)
        }


        @JvmStatic
        fun fromShort(value: Short): LargeInteger {
            // Same as fromByte: -32768 becomes magnitude 32768 with sign 2.
            val sign = when {
                value < 0 -> 2
                value > 0 -> 1
                else -> 3
            }
            return LargeInteger(longArrayOf(abs(value.toLong())), sign)
        }

        @JvmStatic
        fun fromLong(value: Long): LargeInteger {
            // When the top bit is set, the low 63 bits go in the first limb and 1 in the second.
            // For example, -1 gives limbs [Long.MAX_VALUE, 1].
            val limbs = if (value and Long.MIN_VALUE != 0L)
                longArrayOf(value and Long.MAX_VALUE, 1L)
            else
                longArrayOf(value)
            return LargeInteger(limbs, 1)
        }

        @JvmStatic
        fun fromString(string: String): LargeInteger {
            // A string containing '.' is parsed as a decimal and rejected when the rounded value
            // differs from it by more than zero.
            return if (string.contains('.')) {
                val decimal = MatcherUtils.parse(string)
                val mode = DecimalSettings(1, 4, decimal.exponent + 1L)

                MatcherUtils.round(decimal.digits, decimal.exponent, mode).run {
                    if (decimal.subtract(this, decimal.modeFor(this)) > 0) {
                        throw NumberFormatException("Supplied string is decimal, which cannot be converted to BigInteger without precision loss.")
                    } else
                        decimal.toLargeInteger()
                }

            } else {
                val sign: Int
                var content = string

                // An empty string throws StringIndexOutOfBoundsException here, not
                // NumberFormatException.
                when {
                    string[0] == '-' || string[0] == '+' -> {
                        // A lone '+' or '-' is rejected. "-0" and "+0" return ZERO, so zero never
                        // carries sign 2.
                        if (string.length == 1) throw NumberFormatException("Invalid big integer: $string")
                        sign = if (string[0] == '-') 2 else 1
                        if (string.length == 2 && string[1] == '0') return LargeInteger.ZERO
                        content = content.substring(1, string.length)
                    }

                    // Only the exact string "0" short-circuits. Other zero forms, such as "00", go
                    // through parse with sign 1.
                    string.length == 1 && string[0] == '0' -> {
                        return LargeInteger.ZERO
                    }

                    else -> {
                        sign = 1
                    }
                }

                return LargeInteger(LargeInteger.arithmetic.parse(content), sign)
            }
        }
    }
}
