/*
 * Converts a KotlinType to its toString text, as a singleton that can be passed where a function
 * is expected.
 */
package app.types.supertypes

import kotlin.reflect.jvm.internal.impl.types.KotlinType

object TypeToStringLambda : Function1<KotlinType, String> {
    override operator fun invoke(kotlinType: KotlinType): String {
        return kotlinType.toString()
    }
}
