/*
 * Maps one input value to one output according to an integer kind fixed at construction, so a
 * single instance can serve as a plain function wherever a (Any?) -> Any? is expected. The kinds
 * cover unrelated jobs: reading ad detail models from string maps, formatting coordinates, dates
 * and phones, building a Compose fade transition, setting up Zipline service adapters and serial
 * descriptors, and logging an error. Kinds that cast with as throw on a value of the wrong type,
 * and kinds that cast with as? return null instead. Kinds without a case, and several listed ones,
 * return Unit.
 */
package ad.mapping

import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using
import androidx.fragment.app.N0_2
import app.cash.zipline.ZiplineException
import app.conversion.ValueConverter
import app.listings.Link
import app.logging2.Logger3
import app.mapping.AdMapper
import app.naming.SerialNames
import app.utils.StringUtils2
import app.zipline.ArgsSerializer
import app.zipline.FlowServiceAdapter
import app.zipline.StateFlowServiceAdapter
import app.zipline.ZiplineMessage
import app.zipline.bridge.ServiceBinding
import it.mivenia.android.ad.detail.advertiser.domain.model.Phone
import it.mivenia.android.ad.detail.domain.model.Consumption
import it.mivenia.android.ad.detail.domain.model.KeyFeature
import it.mivenia.android.ad.detail.domain.model.KeyFeaturesBaseGroup
import it.mivenia.android.ad.detail.domain.model.Opt
import it.mivenia.android.geo.locality.domain.model.CoordinateFormat
import it.mivenia.android.messaging.data.model.Attachment
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Single-argument function whose mapping is selected by [kind].
 */
class DefaultSource(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value as? String

        // A missing title or link becomes an empty string through the elvis defaults.
        1 -> {
            val map = value as? Map<*, *>
            Link(
                AdMapper.getString("title", map) ?: "",
                AdMapper.getString("link", map) ?: ""
            )
        }

        2 -> {
            val map = value.resolveStringDict()
            val subItems = map.getSubItems()
            val key = AdMapper.getString("key", map)
            val featureValue = AdMapper.getString("value", map)
            val label = AdMapper.getString("label", map)
            val icon = AdMapper.getString("icon", map)
            val overview = getBoolean("overview", map)
            // Only key, value and label are required, and if any of them is null the entry yields
            // null; icon and overview may be missing.
            if (key != null && featureValue != null && label != null) {
                KeyFeature(subItems, key, featureValue, label, icon, overview)
            } else {
                null
            }
        }

        3 -> {
            val map = value as? Map<*, *>
            // A value that isn't a map yields null; inside a map, every field may be null.
            if (map != null) {
                Consumption(
                    AdMapper.getString("label", map),
                    AdMapper.getString("value", map),
                    AdMapper.getString("color", map),
                    AdMapper.getString("description", map),
                    AdMapper.getString("icon", map)
                )
            } else {
                null
            }
        }

        4 -> {
            val map = value.resolveStringDict()
            val label = AdMapper.getString("label", map)
            val icon = AdMapper.getString("icon", map)
            val items = getList("items", map)
            KeyFeaturesBaseGroup(label, icon, items)
        }

        5 -> {
            val map = value as? Map<*, *>
            if (map != null) {
                // Label falls back to an empty string, but value stays nullable.
                Opt(AdMapper.getString("label", map) ?: "", AdMapper.getString("value", map))
            } else {
                null
            }
        }

        6 -> value as? Map<*, *>

        7 -> ValueConverter.convert(value)

        8 -> {
            val latLng = value as LatLng
            // The value must be a LatLng; both coordinates are rounded by
            // CoordinateFormat.formatRounded and passed with the literal "%2C" between them.
            N0_2.i(
                CoordinateFormat.formatRounded(latLng.latitude),
                "%2C",
                CoordinateFormat.formatRounded(latLng.longitude)
            )
        }

        9 -> Unit

        10 -> (value as Attachment).content()

        // Ignores its input: both fades last 300 ms and run together, and the size change is not
        // clipped.
        11 -> fadeIn(animationSpec = tween(300)) togetherWith
            fadeOut(animationSpec = tween(300)) using SizeTransform(clip = false)

        12 -> Unit

        13 -> value as Int

        14 -> (value as Phone).displayNumber()

        15 -> Unit

        16 -> Unit

        17 -> Unit

        18 -> Unit

        19 -> Unit

        20 -> {
            // Expects a string in year-month-day form and rewrites it as weekday, day of month and
            // month name in the default locale, capitalizing the first and third words. A string
            // that doesn't match the pattern makes parse throw.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(value as String)
            val formatted = if (date != null) {
                SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(date)
            } else {
                null
            }
            val parts = formatted!!.split(' ')
            StringUtils2.capitalize(parts[0]) + " " + parts[1] + " " + StringUtils2.capitalize(parts[2])
        }

        21 -> {
            // The same serializer list is used for the type-argument name and for the
            // ServiceBinding.
            val serializers = value as List<*>
            FlowServiceAdapter(
                ServiceBinding(
                    4,
                    SerialNames.withTypeArguments(
                        "app.cash.zipline.internal.bridge.FlowZiplineService",
                        serializers
                    ),
                    serializers
                )
            )
        }

        22 -> {
            val serializers = value as List<*>
            StateFlowServiceAdapter(
                ServiceBinding(
                    5,
                    SerialNames.withTypeArguments(
                        "app.cash.zipline.internal.bridge.StateFlowZiplineService",
                        serializers
                    ),
                    serializers
                )
            )
        }

        // Two leading tabs indent the message name.
        23 -> "\t\t" + (value as ZiplineMessage).name

        24 -> "\t\t" + (value as String)

        25 -> {
            val builder = value as ClassSerialDescriptorBuilder
            val stringDescriptor = String.serializer().descriptor
            // Elements are added in this order, and kotlinx.serialization assigns element indexes
            // by order, so service is 0 and args is 3.
            builder.element("service", stringDescriptor)
            builder.element("function", stringDescriptor)
            builder.element("callback", stringDescriptor)
            builder.element("args", ArgsSerializer.descriptor)
            Unit
        }

        26 -> ZiplineException(value as String, null)

        27 -> SerialNames.nameOf((value as KSerializer<*>).descriptor)

        28 -> {
            // The value must be an Exception; it is logged under the tag BaseApplication, and the
            // kind returns Unit.
            Logger3.e("BaseApplication", "Error initializing custom flags service", value as Exception)
            Unit
        }

        else -> Unit
    }
}
