/*
 * Gives Retrofit a string converter for SortOrder only, writing each value as its lowercase name;
 * any other type gets null.
 */
package messaging.request

import Jm.k_2
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

object MessagingConverterFactory : k_2() {
    override fun c(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return when (type) {
            SortOrder::class.java -> Converter<SortOrder, String> { it.name.lowercase() }
            else -> null
        }
    }
}
