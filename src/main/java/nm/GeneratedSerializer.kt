/*
 * kotlinx.serialization's internal GeneratedSerializer, implemented by plugin-made serializers,
 * renamed; the file-wide opt-in permits naming it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package nm

typealias GeneratedSerializer<T> = kotlinx.serialization.internal.GeneratedSerializer<T>
