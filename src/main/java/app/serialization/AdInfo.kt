package app.serialization

import kotlinx.serialization.KSerializer

/**
 * The single serializer instance handed out by [SerializerProvider]: the generated serializer of
 * the web service's error body, [ApiError].
 */
object AdInfo : KSerializer<ApiError> by ApiError.serializer()
