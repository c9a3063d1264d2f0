package app.types.supertypes

import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorAccess

/*
 * The supertype steps of kotlin-reflect's AbstractTypeConstructor under the names [SupertypeLambda]
 * calls them by (the compiled library's short names).
 */

/** The checker that finds and cuts the loops in this constructor's supertypes. */
internal fun AbstractTypeConstructor.j(): SupertypeLoopChecker = TypeConstructorAccess.supertypeLoopChecker(this)

/** The supertype this constructor gets when it is left with none, or null. */
internal fun AbstractTypeConstructor.h(): KotlinType? = TypeConstructorAccess.defaultSupertypeIfEmpty(this)

/** The final supertypes, made from the loop-free [supertypes]. */
internal fun AbstractTypeConstructor.l(supertypes: List<KotlinType>): List<KotlinType> =
    TypeConstructorAccess.processSupertypesWithoutCycles(this, supertypes)

/** The neighbours of this constructor in the supertype graph beyond its supertypes. */
internal fun AbstractTypeConstructor.i(useCompanions: Boolean): Collection<KotlinType> =
    TypeConstructorAccess.additionalNeighbours(this, useCompanions)

/** Reports that [type] makes a loop in this constructor's supertypes. */
internal fun AbstractTypeConstructor.m(type: KotlinType) = TypeConstructorAccess.reportSupertypeLoopError(this, type)

/**
 * The supertypes of this constructor as a [SupertypeState]: the library keeps its own (with the
 * supertypes before loops were cut) private, so the state is made from the supertypes it gives.
 */
internal val AbstractTypeConstructor.b: () -> Any
    get() = { SupertypeState((this as TypeConstructor).supertypes) }

/** Finds the loops in [supertypes] of [constructor] and cuts them; same as findLoopsInSupertypesAndDisconnect. */
internal fun SupertypeLoopChecker.a(
    constructor: TypeConstructor,
    supertypes: Collection<KotlinType>,
    neighbours: (TypeConstructor) -> Iterable<KotlinType>,
    reportLoop: (KotlinType) -> Unit,
): Collection<KotlinType> = findLoopsInSupertypesAndDisconnect(constructor, supertypes, neighbours, reportLoop)
