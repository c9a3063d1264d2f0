// Fields of kotlin-reflect's lazy Java resolver under the short names that DeferredAction reads.
package app.locality.metro

import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.name.FqName

/** The components the resolver context works with. */
internal val LazyJavaResolverContext.a: JavaResolverComponents
    get() = components

/**
 * The package fragment that the scope belongs to: the scope's own descriptor, which it keeps
 * protected, so it is read through its field.
 */
internal val LazyJavaPackageScope.o: LazyJavaPackageFragment
    get() {
        val field = LazyJavaPackageScope::class.java.getDeclaredField("ownerDescriptor")
        field.isAccessible = true
        return field.get(this) as LazyJavaPackageFragment
    }

/** The fully qualified name of the package. */
internal val LazyJavaPackageFragment.e: FqName
    get() = fqName
