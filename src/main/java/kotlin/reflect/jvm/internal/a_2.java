// The lazily built data of a package in kotlin-reflect (its KPackageImpl.Data, which the library
// keeps private), as the compiled code names it: app.reflect.PackageLazyProvider builds one for a
// KPackageImpl. It reads the package through the library's public members.
package kotlin.reflect.jvm.internal;

import java.util.Collection;
import kotlin.reflect.KCallable;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

/**
 * The data of the package {@link #kPackage}: the Kotlin class file read from its facade class
 * (null when the class carries no Kotlin metadata) and its callable members.
 */
public final class a_2 {

    /** The package this data describes. */
    public final KPackageImpl kPackage;

    /** The package's facade class read as a Kotlin class file, or null. */
    public final ReflectKotlinClass kotlinClass;

    public a_2(KPackageImpl kPackage) {
        this.kPackage = kPackage;
        this.kotlinClass = ReflectKotlinClass.Factory.create(kPackage.getJClass());
    }

    /** The callable members the package declares. */
    public Collection<KCallable<?>> getMembers() {
        return kPackage.getMembers();
    }
}
