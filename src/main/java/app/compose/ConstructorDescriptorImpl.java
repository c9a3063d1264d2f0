/*
 * Subclasses the Kotlin reflection class-constructor descriptor without adding state or behaviour:
 * the one constructor passes its six arguments unchanged to ClassConstructorDescriptorImpl, so
 * instances act exactly like the base descriptor.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

public final class ConstructorDescriptorImpl extends ClassConstructorDescriptorImpl {
    public ConstructorDescriptorImpl(ClassDescriptor containingDeclaration, ConstructorDescriptor original, Annotations annotations, boolean isPrimary, CallableMemberDescriptor.Kind kind, SourceElement source) {
        // isPrimary marks the primary constructor, and kind gives the callable member kind.
        super(containingDeclaration, original, annotations, isPrimary, kind, source);
    }
}
