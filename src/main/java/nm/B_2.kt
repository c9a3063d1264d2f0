@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package nm

/**
 * kotlinx.serialization's plugin-generated serializer interface under its short name.
 */
typealias B_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
