package app.serializers

import kotlin.reflect.KType

/** One type argument of a parameterized serializer lookup, compared by type. */
data class TypeKey(val type: KType)
