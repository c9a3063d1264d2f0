/*
 * Lazy supplier for a Kotlin reflection property getter that picks its result by kind each time
 * invoke runs: kind 0 returns the getter's descriptor, and any other kind returns the getter's
 * caller.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.KPropertyImpl;
import kotlin.reflect.jvm.internal.KPropertyImplKt;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PropertyGetterDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory;

public final class GetterDescriptorProvider implements Function0 {
    public final int kind;
    public final KPropertyImpl.Getter getter;

    public GetterDescriptorProvider(KPropertyImpl.Getter getter, int i) {
        this.kind = i;
        this.getter = getter;
    }

    public final Object invoke() {
        KPropertyImpl.Accessor getter = this.getter;
        switch (this.kind) {
            case 0: {
                Class<?> delegatedProperties = KPropertyImpl.Getter.class;
                // Reads the getter from the property's descriptor and casts it to
                // PropertyGetterDescriptorImpl.
                PropertyGetterDescriptorImpl getterDescriptor = (PropertyGetterDescriptorImpl) getter.getProperty().getDescriptor().getGetter();
                // When the descriptor has no getter, a default one is built by DescriptorFactory
                // from the property descriptor and empty annotations and returned in its place.
                if (getterDescriptor == null) {
                    PropertyDescriptor property = getter.getProperty().getDescriptor();
                    Annotations.Companion.getClass();
                    Annotations empty = Annotations.Companion.getEMPTY();
                    getterDescriptor = DescriptorFactory.createDefaultGetter(property, empty);
                }
                return getterDescriptor;
            }
            default: {
                Class<?> delegatedProperties = KPropertyImpl.Getter.class;
                // Every kind other than 0 lands here and returns the caller, with no descriptor
                // lookup.
                return getter.getCaller();
            }
        }
    }
}
