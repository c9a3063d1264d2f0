/*
 * A mutable holder for one constructor's supertypes: allSupertypes is fixed at construction, while
 * supertypes starts as a single loop-error type until a result is stored in it.
 */
package app.types.supertypes

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class SupertypeState(allSupertypes: Collection<KotlinType>) {
    val allSupertypes: Collection<KotlinType>
    var supertypes: List<KotlinType>

    init {
        this.allSupertypes = allSupertypes
        supertypes = listOf(ErrorUtils.INSTANCE.errorTypeForLoopInSupertypes)
    }
}
