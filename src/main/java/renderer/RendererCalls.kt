package renderer

import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

/*
 * The descriptor renderer calls of the renderer lambdas, under the short names they use.
 */

/** Renders declarations without the declaration they are defined in. */
fun DescriptorRendererOptions.l() {
    setWithDefinedIn(false)
}

/** Renders exactly [modifiers]. */
fun DescriptorRendererOptions.d(modifiers: Set<DescriptorRendererModifier>) {
    setModifiers(modifiers)
}

/** Renders as HTML. */
fun DescriptorRendererOptions.n() {
    setTextFormat(RenderingFormat.HTML)
}

/** Renders classifier names by [policy]. */
fun DescriptorRendererOptions.h(policy: ClassifierNamePolicy) {
    setClassifierNamePolicy(policy)
}

/** Renders value parameter names by [policy]. */
fun DescriptorRendererOptions.e(policy: ParameterNameRenderingPolicy) {
    setParameterNameRenderingPolicy(policy)
}

/** Leaves out type parameters. */
fun DescriptorRendererOptions.g() {
    setWithoutTypeParameters(true)
}

/** Renders the receiver after the name. */
fun DescriptorRendererOptions.a() {
    setReceiverAfterName(true)
}

/** Renders the name of companion objects. */
fun DescriptorRendererOptions.c() {
    setRenderCompanionObjectName(true)
}

/** Leaves out supertypes. */
fun DescriptorRendererOptions.o() {
    setWithoutSuperTypes(true)
}

/** Starts each declaration at its name. */
fun DescriptorRendererOptions.k() {
    setStartFromName(true)
}

/** Renders in debug mode. */
fun DescriptorRendererOptions.b() {
    setDebugMode(true)
}

/** Whether this argument is a star projection. */
fun TypeProjection.c(): Boolean = isStarProjection

/** The type of this argument. */
fun TypeProjection.d(): KotlinType = type

/** The variance of this argument. */
fun TypeProjection.a(): Variance = projectionKind

/** Renders [type]. */
fun DescriptorRendererImpl.a0(type: KotlinType): String = renderType(type)
