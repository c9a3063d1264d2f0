/*
 * Lazy supplier for a Kotlin package: kind 0 builds a new a_2 around the held KPackageImpl, and
 * any other kind asks ReflectKotlinClass.Factory to create a class for the package's Java class.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;

public final class PackageLazyProvider implements Function0 {
    public final int kind;
    public final KPackageImpl kPackage;

    public PackageLazyProvider(KPackageImpl kPackage, int i) {
        this.kind = i;
        this.kPackage = kPackage;
    }

    public final Object invoke() {
        KPackageImpl kPackage = this.kPackage;
        switch (this.kind) {
            case 0: {
                Class<?> staticFlag = KPackageImpl.class;
                return new kotlin.reflect.jvm.internal.a_2(kPackage);
            }
            default: {
                ReflectKotlinClass.Factory factory = ReflectKotlinClass.Factory;
                // The Java class is read through getJClass on each call, because nothing is cached
                // here.
                return factory.create(kPackage.getJClass());
            }
        }
    }
}
