package messaging.request

import Bi.g_2
import Jm.k_2
import Jm.l
import java.lang.reflect.Type

object MessagingConverterFactory : k_2() {
    override fun c(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: g_2
    ): l<*, String>? {
        return when (type) {
            // SortOrder query values are sent as the lowercase enum name, e.g. ASC becomes "asc".
            SortOrder::class.java -> l<SortOrder, String> { it.name.lowercase() }
            else -> null
        }
    }
}
