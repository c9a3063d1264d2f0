/*
 * Finds the standard library's EnumEntries class descriptor for a module, looking in the module
 * and in its dependencies; INSTANCE is the shared instance.
 */
package app.compose;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds;
import kotlin.reflect.jvm.internal.impl.resolve.StdlibClassFinder;

public final class StdlibClassFinderImpl implements StdlibClassFinder {
    public static final StdlibClassFinderImpl INSTANCE = new StdlibClassFinderImpl();

    @Override
    public final ClassDescriptor findEnumEntriesClass(ModuleDescriptor module) {
        // Looks the class up by its StandardClassIds id, and can yield null when no reachable
        // module declares it.
        return FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardClassIds.INSTANCE.getEnumEntries());
    }
}
