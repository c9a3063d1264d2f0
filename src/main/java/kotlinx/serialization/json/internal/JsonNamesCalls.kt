@file:OptIn(ExperimentalSerializationApi::class)

package kotlinx.serialization.json.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy

// The name tables kotlinx.serialization's JSON decoder and encoder build for a descriptor (its
// JsonNamesMap helpers, kept internal by the library), under the short names the app's code calls
// them by.

/**
 * The names a JSON key may take for each element of [descriptor], mapped to the element's index:
 * every [JsonNames] alternative, plus the lowercased name of an enum value when [json] decodes
 * enums case-insensitively, or else the name [json]'s naming strategy gives a class property.
 * A name claimed by two elements throws.
 */
fun a(descriptor: SerialDescriptor, json: Json): Map<String, Int> {
    val names: MutableMap<String, Int> = mutableMapOf()
    val isEnum = descriptor.kind == SerialKind.ENUM
    val useLowercaseEnums = isEnum && json.configuration.decodeEnumsCaseInsensitive
    val strategyForClasses = if (isEnum) null else json.configuration.namingStrategy
    fun putOrThrow(name: String, index: Int) {
        val entity = if (isEnum) "enum value" else "property"
        val existing = names[name]
        if (existing != null) {
            throw SerializationException(
                "The suggested name '$name' for $entity ${descriptor.getElementName(index)} is already one of the " +
                    "names for $entity ${descriptor.getElementName(existing)} in $descriptor"
            )
        }
        names[name] = index
    }
    for (i in 0 until descriptor.elementsCount) {
        descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().singleOrNull()?.names?.forEach { name ->
            putOrThrow(if (useLowercaseEnums) name.lowercase() else name, i)
        }
        val nameToPut = when {
            useLowercaseEnums -> descriptor.getElementName(i).lowercase()
            strategyForClasses != null -> strategyForClasses.serialNameForJson(descriptor, i, descriptor.getElementName(i))
            else -> null
        }
        nameToPut?.let { putOrThrow(it, i) }
    }
    return names.ifEmpty { emptyMap() }
}

/** The JSON name [strategy] gives each element of [descriptor], by element index. */
fun b(descriptor: SerialDescriptor, strategy: JsonNamingStrategy): Array<String> =
    Array(descriptor.elementsCount) { i ->
        strategy.serialNameForJson(descriptor, i, descriptor.getElementName(i))
    }
