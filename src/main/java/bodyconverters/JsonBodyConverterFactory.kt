package bodyconverters

import consent.ConsentStepHandler
import java.lang.reflect.Type
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads response bodies and writes request bodies of the media type [contentType] (never null) with the kotlinx.serialization
 * format of [serializer], for every type the format can serialize.
 */
class JsonBodyConverterFactory(
    contentType: MediaType?,
    private val serializer: ConsentStepHandler,
) : Converter.Factory() {

    private val contentType: MediaType = checkNotNull(contentType) { "contentType == null" }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val loader = serializer.serializer(type)
        return Converter<ResponseBody, Any?> { body -> body.use { serializer.fromResponseBody(loader, it) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        val saver = serializer.serializer(type)
        return Converter<Any?, RequestBody> { value -> serializer.toRequestBody(contentType, saver, value) }
    }
}
