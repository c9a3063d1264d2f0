/*
 * Lazy supplier for a KProperty2Impl: kind 0 builds a KProperty2Impl.Getter for the held property,
 * and any other kind returns the property's Java field.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty2Impl;

public final class KProperty2GetterProvider implements Function0 {
    public final int kind;
    public final KProperty2Impl property;

    public KProperty2GetterProvider(KProperty2Impl property2Impl, int i) {
        this.kind = i;
        this.property = property2Impl;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Class<?> staticFlag = KProperty2Impl.class;
                // A new Getter is made on every call, because no instance is kept here.
                return new KProperty2Impl.Getter(this.property);
            }
            default: {
                Class<?> staticFlag = KProperty2Impl.class;
                return this.property.getJavaField();
            }
        }
    }
}
