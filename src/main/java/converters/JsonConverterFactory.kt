/*
 * Adapts Retrofit's Gson converter to a Converter.Factory. One delegate, built from the given
 * Gson, serves both response and request bodies. Each override passes its arguments on unchanged,
 * so Retrofit gets whatever the delegate returns, a converter or null.
 */
package converters

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reads and writes request and response bodies as JSON with [gson], written
 * `JsonConverterFactory(gson)`; the conversion is Retrofit's Gson converter.
 */
class JsonConverterFactory(gson: Gson) : Converter.Factory() {

    /**
     * Created once per factory, so every converter this factory hands out shares the same Gson
     * configuration.
     */
    private val delegate: GsonConverterFactory = GsonConverterFactory.create(gson)

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = delegate.responseBodyConverter(type, annotations, retrofit)

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? = delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
}
