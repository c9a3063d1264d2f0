/*
 * Orders DescriptorVisibility values by handing each pair to DescriptorVisibilities.compare, so
 * the comparator can be used wherever a Comparator is expected.
 */
package app.reflect;

import java.util.Comparator;

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility;

public final class VisibilityComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        KDeclarationContainerImpl.Companion outerCompanion = KDeclarationContainerImpl.Companion;
        // Both arguments are cast, so anything that is not a DescriptorVisibility throws
        // ClassCastException.
        DescriptorVisibility visibility1 = (DescriptorVisibility) obj;
        DescriptorVisibility visibility2 = (DescriptorVisibility) obj2;
        KDeclarationContainerImpl.Companion companion = KDeclarationContainerImpl.Companion;
        Integer result = DescriptorVisibilities.compare(visibility1, visibility2);
        // DescriptorVisibilities.compare gives null for pairs it does not rank, and such pairs are
        // treated as equal by returning 0.
        if (result != null) {
            return result.intValue();
        }
        return 0;
    }
}
