/*
 * Callbacks for computing a type constructor's supertypes with cycles removed, chosen by kind.
 * Kind 0 takes a SupertypeState and passes its allSupertypes to the loop checker. It also passes a
 * kind 1 instance to walk each constructor's neighbours and a kind 2 instance to report a loop,
 * then stores the result in the state's supertypes. Kind 1 returns a constructor's supertypes, and
 * kind 2 passes a looping type to m on the captured constructor.
 */
package app.types.supertypes

import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

// kind 0 stores the supertypes without loops, 1 lists a constructor's neighbours, else reports a loop
class SupertypeLambda(val typeConstructor: AbstractTypeConstructor, val kind: Int) :
    Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val supertypes: SupertypeState = p1 as SupertypeState
                val checker: SupertypeLoopChecker = typeConstructor.j()
                val neighbours = SupertypeLambda(typeConstructor, 1) as (TypeConstructor) -> Iterable<KotlinType>
                val reportLoop = SupertypeLambda(typeConstructor, 2) as (KotlinType) -> Unit
                var allSupertypes: Collection<KotlinType> =
                    checker.a(typeConstructor, supertypes.allSupertypes, neighbours, reportLoop)
                // If loop removal leaves nothing, the result falls back to a one-element list
                // holding what h returns, or to an empty list when h returns null.
                if (allSupertypes.isEmpty()) {
                    val selfType: KotlinType? = typeConstructor.h()
                    allSupertypes =
                        if (selfType != null) listOf(selfType) else emptyList()
                }
                // A result that is already a List is passed on as it is, and only other
                // collections are copied with toList.
                val supertypeList: List<KotlinType>? = allSupertypes as? List<KotlinType>
                supertypes.supertypes = typeConstructor.l(supertypeList ?: allSupertypes.toList())
                Unit
            }
            1 -> {
                val constructor: TypeConstructor = p1 as TypeConstructor
                val abstractConstructor: AbstractTypeConstructor? =
                    constructor as? AbstractTypeConstructor
                // For an abstract constructor, its neighbours are the allSupertypes held in the
                // state that b yields, plus whatever i(false) returns; other constructors give
                // getSupertypes.
                if (abstractConstructor != null) {
                    (abstractConstructor.b.invoke() as SupertypeState).allSupertypes +
                        abstractConstructor.i(false)
                } else {
                    constructor.getSupertypes()
                }
            }
            else -> {
                typeConstructor.m(p1 as KotlinType)
                Unit
            }
        }
    }
}
