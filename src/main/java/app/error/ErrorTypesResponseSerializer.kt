package app.error

import kotlinx.serialization.KSerializer

/** The serializer the serialization plugin generates for [ErrorTypesResponse], as one shared instance. */
object ErrorTypesResponseSerializer : KSerializer<ErrorTypesResponse> by ErrorTypesResponse.serializer()
