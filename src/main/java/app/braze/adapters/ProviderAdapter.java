/*
 * Turns a stored action object into a zero-argument Kotlin function. Its result comes from one of
 * eight static methods in a_2 and the trigger manager classes, chosen by the kind code.
 */
package app.braze.adapters;

import kotlin.jvm.functions.Function0;

public final class ProviderAdapter implements Function0 {
    public final int kind;
    public final com.braze.triggers.actions.a target;

    public ProviderAdapter(com.braze.triggers.actions.a action, int i) {
        this.kind = i;
        this.target = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 6 each map to a fixed method, while 7 and any value outside that range use
        // f.c. As a result, an unknown kind still produces a call rather than an error.
        switch (this.kind) {
            case 0:
                return com.braze.events.a_2.a(this.target);
            case 1:
                return com.braze.triggers.managers.a.a(this.target);
            case 2:
                return com.braze.triggers.managers.b.b(this.target);
            case 3:
                return com.braze.triggers.managers.b.c(this.target);
            case 4:
                return com.braze.triggers.managers.f.g(this.target);
            case 5:
                return com.braze.triggers.managers.f.d(this.target);
            case 6:
                return com.braze.triggers.managers.f.f(this.target);
            default:
                return com.braze.triggers.managers.f.c(this.target);
        }
    }
}
