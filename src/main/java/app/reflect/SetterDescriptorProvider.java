/*
 * Lazy supplier for a Kotlin reflection property setter that picks its result by kind each time
 * invoke runs: kind 0 returns the setter's descriptor, and any other kind returns the setter's
 * caller.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.KPropertyImplKt;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertySetterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

public final class SetterDescriptorProvider implements Function0 {
    public final int kind;
    public final KPropertyImpl.Setter setter;

    public SetterDescriptorProvider(KPropertyImpl.Setter setter, int i) {
        this.kind = i;
        this.setter = setter;
    }

    public final Object invoke() {
        KPropertyImpl.Accessor setter = this.setter;
        switch (this.kind) {
            case 0: {
                Class<?> delegatedProperties = KPropertyImpl.Setter.class;
                // Reads the setter straight from the property's descriptor; unlike the getter
                // path, no cast is needed.
                PropertySetterDescriptor setterDescriptor = setter.getProperty().getDescriptor().getSetter();
                // When the property has no setter descriptor, DescriptorFactory builds a default
                // one, and the same empty annotations are passed for both annotation arguments.
                if (setterDescriptor == null) {
                    PropertyDescriptor property = setter.getProperty().getDescriptor();
                    Annotations.Companion.getClass();
                    Annotations empty = Annotations.Companion.getEMPTY();
                    setterDescriptor = DescriptorFactory.createDefaultSetter(property, empty, empty);
                }
                return setterDescriptor;
            }
            default: {
                Class<?> delegatedProperties = KPropertyImpl.Setter.class;
                // Every kind other than 0 lands here and returns the caller, with no descriptor
                // lookup.
                return setter.getCaller();
            }
        }
    }
}
