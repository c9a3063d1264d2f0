/*
 * Wraps a class and an event object as a no-argument Kotlin function, so that a call to invoke
 * passes both to one of two static methods on d_2, chosen by the kind code.
 */
package app.braze.adapters;

import kotlin.jvm.functions.Function0;

public final class ClassEventSupplier implements Function0 {
    public final int kind;
    public final Class type;
    public final com.braze.events.d_2 event;

    public ClassEventSupplier(Class cls, com.braze.events.d_2 event, int i) {
        this.kind = i;
        this.type = cls;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // Kind 0 selects d_2.a, and every other value, negatives included, falls through to d_2.b.
        switch (this.kind) {
            case 0:
                return com.braze.events.d_2.a(this.type, this.event);
            default:
                return com.braze.events.d_2.b(this.type, this.event);
        }
    }
}
