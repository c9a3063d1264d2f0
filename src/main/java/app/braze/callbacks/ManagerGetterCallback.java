/*
 * Binds an m instance to a selector; invoke passes it to the static m.c, m.b or m.a for selector
 * 0, 1 or any other value, and returns the result.
 */
package app.braze.callbacks;

import com.braze.managers.legacy.m;

import kotlin.jvm.functions.Function0;

public final class ManagerGetterCallback implements Function0 {
    public final int selector;
    public final m manager;

    public ManagerGetterCallback(m manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return m.c(manager);
            case 1:
                return m.b(manager);
            default:
                return m.a(manager);
        }
    }
}
