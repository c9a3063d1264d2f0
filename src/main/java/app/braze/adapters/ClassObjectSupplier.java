/*
 * Holds a class and an argument until invoke runs, then passes both to one of three static d_2
 * methods, chosen by the kind code fixed at construction.
 */
package app.braze.adapters;

import kotlin.jvm.functions.Function0;

public final class ClassObjectSupplier implements Function0 {
    public final int kind;
    public final Class type;
    public final Object arg;

    public ClassObjectSupplier(Class cls, Object obj, int i) {
        this.kind = i;
        this.type = cls;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to c and kind 1 goes to a, while any other value, such as 2 or -1, goes to
        // b.
        switch (this.kind) {
            case 0:
                return com.braze.events.d_2.c(this.type, this.arg);
            case 1:
                return com.braze.events.d_2.a(this.type, this.arg);
            default:
                return com.braze.events.d_2.b(this.type, this.arg);
        }
    }
}
