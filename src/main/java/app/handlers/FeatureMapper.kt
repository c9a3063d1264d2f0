package app.handlers

import ads.AdResult
import app.actions.ActionClickListener
import app.advertiser.MappingFunction
import features.FeatureItem
import app.lifecycle.ServiceControl
import app.mapping.FeatureMapping
import app.sdk.SdkConfig
import app.sdkcore.Classification
import app.sdkcore.SettingsRegistry
import app.streams.StreamMapper
import it.mivenia.android.R
import it.mivenia.android.ad.detail.domain.model.Feature
import com.google.android.gms.internal.measurement.N2_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.f3
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.measurement.h3_2
import java.util.ArrayList
import java.util.Locale

/**
 * Which branch of mapFeatures and getConfigValue runs is fixed by variant at construction; it is
 * never reassigned.
 */
class FeatureMapper(@JvmField val variant: Int) : FeatureSource, FeatureMapping, StreamMapper, ServiceControl {

    /**
     * The first argument is dropped; only variant is kept.
     */
    constructor(ignored: Any?, variant: Int) : this(variant)

    /** The variant is the [matcher]'s kind: 0 by default, deriving the icons from the options (energy rows). */
    constructor(matcher: MatcherUtils) : this(matcher.kind)

    @Synchronized
    fun getActive(): Classification? {
        // With no settings registered for the current app id, the companion default is returned
        // instead of null.
        val settings = SettingsRegistry.find(SdkConfig.getAppId()) ?: return Classification.getDefault()
        return settings.classification
    }

    override fun mapObservable(observable: Any): Any {
        val result = observable as AdResult<*>
        val mapping = MappingFunction(25)
        return result.map(ActionClickListener(mapping, 24)::transform)
    }

    override fun isEnabled(): Boolean = true

    /**
     * Variant 12 maps icon names to drawable ids; every other variant derives the icon from the
     * first option's label.
     */
    override fun mapFeatures(features: List<Feature>): ArrayList<FeatureItem> {
        when (this.variant) {
            12 -> {
                val arrayList2 = ArrayList<FeatureItem>(features.size)
                for (feature in features) {
                    val label = feature.label
                    val value = feature.value
                    val string = feature.icon
                    // An absent or unrecognised icon name leaves the icon null rather than a
                    // placeholder id.
                    var iconRes: Int? = null
                    if (string != null) {
                        if (string == "icon_price") {
                            iconRes = R.drawable.feature_mapper_icon_res_2
                        } else if (string == "icon_price_mq") {
                            iconRes = R.drawable.feature_mapper_icon_res
                        }
                    }
                    arrayList2.add(FeatureItem(label, iconRes, value))
                }
                return arrayList2
            }
            else -> {
                val arrayList4 = ArrayList<FeatureItem>(features.size)
                for (feature2 in features) {
                    val label2 = feature2.label
                    val value2 = feature2.value
                    val list = feature2.opt
                    // A null or empty option list gives -1, while a present but unrecognised label
                    // gives 0, so callers see two different "no icon" values.
                    val iconRes2 = if (list == null || list.isEmpty()) {
                        -1
                    } else {
                        val first = list.first()
                        val label3 = first.label
                        // Uppercasing uses the default locale, so "h", "l" and "m" match the same
                        // as their capitals; hash 72 is "H", 76 "L", 77 "M".
                        val upperCase = label3.uppercase(Locale.getDefault())
                        when (upperCase.hashCode()) {
                            // The equality check guards against another string sharing the same
                            // hash code.
                            72 -> if (upperCase == "H") R.drawable.feature_mapper_icon else 0
                            76 -> if (upperCase == "L") R.drawable.feature_mapper_icon_2 else 0
                            77 -> if (upperCase == "M") R.drawable.feature_mapper_icon_3 else 0
                            else -> 0
                        }
                    }
                    arrayList4.add(FeatureItem(label2, iconRes2, value2))
                }
                return arrayList4
            }
        }
    }

    override fun shutdown() {
    }

    /**
     * Each variant reads one flag; Long flags for variants 3, 5, 6 and the default are narrowed to
     * Int, so values beyond Int range wrap.
     */
    override fun getConfigValue(): Any? {
        when (this.variant) {
            0 -> {
                val flags = ConfigValues.flags
                // The holder is read before the flag on every branch; variant 4 reads a different
                // source and returns a Boolean.
                N2_2.b.get()
                return P2_2.P.b() as Long
            }
            1 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.e0.b() as Long
            }
            2 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.d0.b() as Long
            }
            3 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return (P2_2.m.b() as Long).toInt()
            }
            4 -> {
                val flags = ConfigValues.flags
                val flagSource = f3.b.a.a as g3_2
                return h3_2.a.b() as Boolean
            }
            5 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return (P2_2.o.b() as Long).toInt()
            }
            6 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return (P2_2.n.b() as Long).toInt()
            }
            7 -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return P2_2.j.b() as String?
            }
            else -> {
                val flags = ConfigValues.flags
                N2_2.b.get()
                return (P2_2.u.b() as Long).toInt()
            }
        }
    }
}
