/*
 * A single Function1 whose behaviour is picked by index. Indices 0 to 10 cast the argument to
 * DescriptorRendererOptions, make a fixed series of calls on it and return Unit. Indices 11 and 13
 * take a KotlinType and return it; 11 returns null instead when the type is a builder-inference
 * stub. Index 12 and every other index take a ValueParameterDescriptor and return a fixed string.
 * The companion holds one shared instance per index from 0 to 14. Passing an argument of the wrong
 * type for the index throws ClassCastException.
 */
package renderer

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.renderer.ClassifierNamePolicy
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.StubTypeForBuilderInference

class RendererOptionsAction(private val index: Int) : Function1<Any?, Any?> {
    override operator fun invoke(options: Any?): Any? {
        // Branches 0 to 10 finish their apply block and fall through to the final return, while
        // branches from 11 on return from inside their let.
        when (index) {
            // Indices 0, 7 and 8 differ only in the argument given to d: an empty set,
            // ALL_EXCEPT_ANNOTATIONS or ALL.
            0 -> (options as DescriptorRendererOptions).apply {
                d(emptySet())
            }
            1 -> (options as DescriptorRendererOptions).apply {
                n()
                d(DescriptorRendererModifier.ALL)
            }
            2 -> (options as DescriptorRendererOptions).apply {
                l()
            }
            3 -> (options as DescriptorRendererOptions).apply {
                l()
                d(emptySet())
            }
            4 -> (options as DescriptorRendererOptions).apply {
                l()
                d(emptySet())
                o()
            }
            5 -> (options as DescriptorRendererOptions).apply {
                d(emptySet())
                h(ClassifierNamePolicy.SHORT.INSTANCE)
                e(ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED)
            }
            // Index 6 makes the longest series of calls. It includes every call of index 4, plus
            // those of index 5 with ParameterNameRenderingPolicy.NONE in place of
            // ONLY_NON_SYNTHESIZED.
            6 -> (options as DescriptorRendererOptions).apply {
                l()
                d(emptySet())
                h(ClassifierNamePolicy.SHORT.INSTANCE)
                g()
                e(ParameterNameRenderingPolicy.NONE)
                a()
                c()
                o()
                k()
            }
            7 -> (options as DescriptorRendererOptions).apply {
                d(DescriptorRendererModifier.ALL_EXCEPT_ANNOTATIONS)
            }
            8 -> (options as DescriptorRendererOptions).apply {
                d(DescriptorRendererModifier.ALL)
            }
            // Same calls as index 5 without the d(emptySet()) call.
            9 -> (options as DescriptorRendererOptions).apply {
                h(ClassifierNamePolicy.SHORT.INSTANCE)
                e(ParameterNameRenderingPolicy.ONLY_NON_SYNTHESIZED)
            }
            10 -> (options as DescriptorRendererOptions).apply {
                b()
                h(ClassifierNamePolicy.FULLY_QUALIFIED.INSTANCE)
                d(DescriptorRendererModifier.ALL)
            }
            11 -> (options as KotlinType).let {
                // Stub types from builder inference are dropped
                return if (it is StubTypeForBuilderInference) null else it
            }
            // The descriptor is only cast, never read, so the cast alone rejects other argument
            // types.
            12 -> (options as ValueParameterDescriptor).let {
                return ""
            }
            13 -> (options as KotlinType).let {
                return it
            }
            else -> (options as ValueParameterDescriptor).let {
                // Every index outside 0 to 13, negative ones included, ends here and yields the
                // three-dot string.
                return "..."
            }
        }

        // Reached only by the configuring branches 0 to 10, which have no value to hand back.
        return Unit
    }

    /**
     * The names are labels only; the behaviour comes from the when branch for each index. For
     * example, ELLIPSIS_PARAM holds index 14, which matches no explicit branch and falls to else.
     */
    companion object {
        @JvmField
        val MINIMAL_OPTIONS: RendererOptionsAction = RendererOptionsAction(0)
        @JvmField
        val PLAIN_TEXT_OPTIONS: RendererOptionsAction = RendererOptionsAction(1)
        @JvmField
        val COMPACT: RendererOptionsAction = RendererOptionsAction(2)
        @JvmField
        val COMPACT_NO_ANNOTATIONS: RendererOptionsAction = RendererOptionsAction(3)
        @JvmField
        val COMPACT_NO_ANNOTATIONS_WITH_EXTRA: RendererOptionsAction = RendererOptionsAction(4)
        @JvmField
        val SHORT_NAMES: RendererOptionsAction = RendererOptionsAction(5)
        @JvmField
        val SHORT_NAMES_NO_PARAMS: RendererOptionsAction = RendererOptionsAction(6)
        @JvmField
        val FIRST_MODIFIER_SET: RendererOptionsAction = RendererOptionsAction(7)
        @JvmField
        val SECOND_MODIFIER_SET: RendererOptionsAction = RendererOptionsAction(8)
        @JvmField
        val SHORT_PARAM_NAMES: RendererOptionsAction = RendererOptionsAction(9)
        @JvmField
        val FULLY_QUALIFIED: RendererOptionsAction = RendererOptionsAction(10)
        @JvmField
        val STUB_TYPE_UNWRAP: RendererOptionsAction = RendererOptionsAction(11)
        @JvmField
        val EMPTY_PARAM_STRING: RendererOptionsAction = RendererOptionsAction(12)
        @JvmField
        val PASS_THROUGH_TYPE: RendererOptionsAction = RendererOptionsAction(13)
        @JvmField
        val ELLIPSIS_PARAM: RendererOptionsAction = RendererOptionsAction(14)
    }
}
