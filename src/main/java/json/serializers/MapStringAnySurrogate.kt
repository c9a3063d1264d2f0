/*
 * A serializable pair of a string key and a polymorphic value, whose descriptor AnyValueSerializer
 * reports as its own.
 */
package json.serializers

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("it.mivenia.android.core.serialization.json.serializers.AnyValueSerializer.MapStringAnySurrogate")
data class MapStringAnySurrogate(val key: String, @Polymorphic val value: Any?)
