/*
 * Lazy supplier for a KProperty1Impl: kind 0 builds a KProperty1Impl.Getter for the held property,
 * and any other kind returns the property's Java field.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KProperty1Impl;

public final class KPropertyGetterProvider implements Function0 {
    public final int kind;
    public final KProperty1Impl property;

    public KPropertyGetterProvider(KProperty1Impl property1Impl, int i) {
        this.kind = i;
        this.property = property1Impl;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Class<?> staticFlag = KProperty1Impl.class;
                // A new Getter is made on every call, because no instance is kept here.
                return new KProperty1Impl.Getter(this.property);
            }
            default: {
                Class<?> staticFlag = KProperty1Impl.class;
                return this.property.getJavaField();
            }
        }
    }
}
