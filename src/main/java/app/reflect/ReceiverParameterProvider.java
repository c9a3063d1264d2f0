/*
 * Supplier whose invoke returns the held receiver parameter descriptor; both switch branches
 * return the same field, so the kind stored at construction never changes the result.
 */
package app.reflect;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

public final class ReceiverParameterProvider implements Function0 {
    public final int kind;
    public final ReceiverParameterDescriptor descriptor;

    public ReceiverParameterProvider(ReceiverParameterDescriptor descriptor, int i) {
        this.kind = i;
        this.descriptor = descriptor;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.descriptor;
            default:
                return this.descriptor;
        }
    }
}
