/*
 * Turns the seen bitmask of a decode back into flag objects, and writes flag objects out element
 * by element, for four settings classes. Bit i of the mask, element i of the descriptor and entry
 * i of getChildSerializers all stand for the same property. The factories pick each value by
 * testing its bit, and writeSelf compares each value against a freshly built default or an empty
 * collection. Reordering a class's elements means changing its three functions together.
 */
@file:OptIn(InternalSerializationApi::class)

package ad.flags

import it.mivenia.android.flags.AdFeaturesOrderSpecsFlag
import it.mivenia.android.flags.SegmentAnalyticsSettings
import it.mivenia.android.flags.TelreTroSettings
import it.mivenia.android.flags.TopLevelFilters
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/*
 * The hand-written flag serializers of this package build and write the flag classes through the
 * seen-mask constructor and the writeSelf/getChildSerializers companions; these are their
 * counterparts in source form: a missing required element fails, a missing optional one takes the
 * class default, and a value equal to its default is written only when the format asks for it.
 */

private val stringListSerializer: KSerializer<List<String>> = ListSerializer(String.serializer())

/**
 * Serializers in descriptor index order: index 0 is the order list and index 1 is maxItems. This
 * matches bit 0b1 and bit 0b10 in the factory and writeSelf.
 */
fun AdFeaturesOrderSpecsFlag.Companion.getChildSerializers(): Array<KSerializer<*>> =
    arrayOf(stringListSerializer, Int.serializer())

fun TelreTroSettings.Companion.getChildSerializers(): Array<KSerializer<*>> =
    arrayOf(MapSerializer(String.serializer(), Double.serializer()))

fun TopLevelFilters.Companion.getChildSerializers(): Array<KSerializer<*>> =
    arrayOf(stringListSerializer)

fun SegmentAnalyticsSettings(
    seen: Int,
    flushAt: Int,
    flushInterval: Int,
    marker: Any?,
): SegmentAnalyticsSettings {
    // Both elements are required. With seen 0b01 (flushInterval absent), the masked value differs
    // from 0b11, and the exception is built from the seen and expected masks.
    if (seen and 0b11 != 0b11) {
        throwMissingFieldException(seen, 0b11, SegmentAnalyticsSettingsSerializer.descriptor)
    }
    return SegmentAnalyticsSettings(flushAt, flushInterval)
}

fun AdFeaturesOrderSpecsFlag(
    seen: Int,
    order: List<String>?,
    maxItems: Int,
    marker: Any?,
): AdFeaturesOrderSpecsFlag {
    // A default instance supplies the fallback for each absent element. With seen 0b10, order
    // comes from it while the passed maxItems is kept.
    val defaults = AdFeaturesOrderSpecsFlag()
    return AdFeaturesOrderSpecsFlag(
        if (seen and 0b1 != 0 && order != null) order else defaults.order,
        if (seen and 0b10 != 0) maxItems else defaults.maxItems,
    )
}

@Suppress("UNCHECKED_CAST")
fun TelreTroSettings(
    seen: Int,
    maxReductionPercentages: Map<String, *>?,
    marker: Any?,
): TelreTroSettings =
    if (seen and 0b1 != 0 && maxReductionPercentages != null) {
        TelreTroSettings(maxReductionPercentages as Map<String, Double>)
    } else {
        TelreTroSettings()
    }

/**
 * A null order counts as absent, so the instance from the no-argument constructor is returned.
 */
fun TopLevelFilters(seen: Int, order: List<String>?, marker: Any?): TopLevelFilters =
    if (seen and 0b1 != 0 && order != null) TopLevelFilters(order) else TopLevelFilters()

fun SegmentAnalyticsSettings.Companion.writeSelf(
    value: SegmentAnalyticsSettings,
    output: CompositeEncoder,
    descriptor: SerialDescriptor,
) {
    // Both elements are written every time, matching the factory, which requires both bits.
    output.encodeIntElement(descriptor, 0, value.flushAt)
    output.encodeIntElement(descriptor, 1, value.flushInterval)
}

fun AdFeaturesOrderSpecsFlag.Companion.writeSelf(
    value: AdFeaturesOrderSpecsFlag,
    output: CompositeEncoder,
    descriptor: SerialDescriptor,
) {
    val defaults = AdFeaturesOrderSpecsFlag()
    // Element 0 is left out only when the format does not ask for defaults and the order list
    // equals the default instance's list.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.order != defaults.order) {
        output.encodeSerializableElement(descriptor, 0, stringListSerializer, value.order)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.maxItems != defaults.maxItems) {
        output.encodeIntElement(descriptor, 1, value.maxItems)
    }
}

fun TelreTroSettings.Companion.writeSelf(
    value: TelreTroSettings,
    output: CompositeEncoder,
    descriptor: SerialDescriptor,
) {
    // Here the default is an empty map. An empty map is written only when the format asks for
    // defaults.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.maxReductionPercentages != emptyMap<String, Double>()) {
        output.encodeSerializableElement(
            descriptor,
            0,
            MapSerializer(String.serializer(), Double.serializer()),
            value.maxReductionPercentages,
        )
    }
}

fun TopLevelFilters.Companion.writeSelf(
    value: TopLevelFilters,
    output: CompositeEncoder,
    descriptor: SerialDescriptor,
) {
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.order != emptyList<String>()) {
        output.encodeSerializableElement(descriptor, 0, stringListSerializer, value.order)
    }
}
