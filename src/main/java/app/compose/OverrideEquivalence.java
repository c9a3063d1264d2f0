/*
 * Function2 over two declaration descriptors that returns Boolean.FALSE for every pair, so no two
 * descriptors ever compare as equivalent; INSTANCE is the shared instance.
 */
package app.compose;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorEquivalenceForOverrides;

public final class OverrideEquivalence implements Function2 {
    public static final OverrideEquivalence INSTANCE = new OverrideEquivalence();

    @Override
    public final Object invoke(Object a, Object b) {
        // Both casts throw ClassCastException if an argument is not a DeclarationDescriptor.
        DeclarationDescriptor a2 = (DeclarationDescriptor) a;
        DeclarationDescriptor b2 = (DeclarationDescriptor) b;
        DescriptorEquivalenceForOverrides equivalence = DescriptorEquivalenceForOverrides.INSTANCE;
        return Boolean.FALSE;
    }
}
