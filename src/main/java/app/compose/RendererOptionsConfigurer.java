/*
 * Function1 whose branch is fixed at construction by kind: kind 0 configures a
 * DescriptorRendererOptions in place and returns Unit, while every other kind returns its
 * CallableMemberDescriptor argument unchanged.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererOptions;

public final class RendererOptionsConfigurer implements Function1 {
    /**
     * kind 0 selects the options setup; 1 and any other value select the identity branch.
     */
    public final int kind;

    public RendererOptionsConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                DescriptorRendererOptions descriptorRendererOptions = (DescriptorRendererOptions) obj;
                // Turns off the "defined in" suffix, turns on verbose output, renders annotations
                // without their arguments, and enables all modifiers.
                descriptorRendererOptions.setWithDefinedIn(false);
                descriptorRendererOptions.setVerbose(true);
                AnnotationArgumentsRenderingPolicy annotationArgumentsRenderingPolicy = AnnotationArgumentsRenderingPolicy.NO_ARGUMENTS;
                descriptorRendererOptions.setAnnotationArgumentsRenderingPolicy(annotationArgumentsRenderingPolicy);
                descriptorRendererOptions.setModifiers(DescriptorRendererModifier.ALL);
                return Unit.INSTANCE;
            }
            case 1: {
                // Kinds 1 and above both cast to CallableMemberDescriptor, so a different type
                // throws ClassCastException.
                CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
                return callableMemberDescriptor;
            }
            default: {
                CallableMemberDescriptor it = (CallableMemberDescriptor) obj;
                return it;
            }
        }
    }
}
