/*
 * Renders type arguments as text through a DescriptorRendererImpl. Index 0 turns a TypeProjection
 * into "*" when its c() is true. Otherwise it renders the projected type, prefixed by the variance
 * text and a space unless the variance is INVARIANT. Any other index renders a KotlinType
 * directly.
 */
package renderer

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

class TypeArgumentRenderer(
    private val renderer: DescriptorRendererImpl,
    private val index: Int
) : Function1<Any, String> {

    override operator fun invoke(value: Any): String {
        return when (index) {
            0 -> {
                val projection = value as TypeProjection
                if (projection.c()) {
                    "*"
                } else {
                    val type: KotlinType = projection.d()
                    val typeStr: String = renderer.a0(type)
                    // Variance is compared by identity against the INVARIANT constant, so only
                    // that value skips the prefix.
                    if (projection.a() === Variance.INVARIANT) typeStr else projection.a().toString() + ' ' + typeStr
                }
            }
            else -> renderer.a0(value as KotlinType)
        }
    }
}
